/*
 * Supplies KeyModule's Boolean entry to Dagger: get() and the static provide() both delegate to
 * KeyModule.provide(), which returns true.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel;

import dagger.internal.Factory;

public final class CompilazioneSchedaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance from InstanceHolder, and every caller can reuse it because the
   * factory holds no state.
   */
  public static CompilazioneSchedaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompilazioneSchedaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating INSTANCE until create() first reads it, and JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    static final CompilazioneSchedaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompilazioneSchedaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for KeyModule's Boolean map entry. Both get() and the static provide() forward to
 * KeyModule.provide(), which returns true.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel;

import dagger.internal.Factory;

public final class SchedaMinisterialeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SchedaMinisterialeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SchedaMinisterialeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder for the single stateless instance. It is built the first time create() is called,
   * and every later create() returns the same object.
   */
  private static final class InstanceHolder {
    static final SchedaMinisterialeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchedaMinisterialeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

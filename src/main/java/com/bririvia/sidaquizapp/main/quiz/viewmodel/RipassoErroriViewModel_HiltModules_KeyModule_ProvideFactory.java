/*
 * Exposes the true entry of RipassoErroriViewModel_HiltModules.KeyModule as a Dagger Factory; the
 * instance get() boxes the result of the static provide().
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel;

import dagger.internal.Factory;

public final class RipassoErroriViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory keeps no fields, so one lazily created holder instance is returned to every
   * caller.
   */
  public static RipassoErroriViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RipassoErroriViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RipassoErroriViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RipassoErroriViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

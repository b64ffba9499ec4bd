/*
 * Dagger factory for KeyModule's Boolean entry. Both get() and provide() forward to
 * KeyModule.provide(), which always yields true.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz;

import dagger.internal.Factory;

public final class QuizMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizMainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single stateless instance is created the first time create() is called and is reused
   * afterwards.
   */
  private static final class InstanceHolder {
    static final QuizMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

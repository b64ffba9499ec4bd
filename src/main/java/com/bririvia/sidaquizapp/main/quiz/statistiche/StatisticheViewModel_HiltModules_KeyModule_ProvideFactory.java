/*
 * Dagger factory for KeyModule's Boolean entry. Both get() and provide() forward to
 * KeyModule.provide(), which always returns true.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche;

import dagger.internal.Factory;

public final class StatisticheViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatisticheViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatisticheViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single stateless instance is created the first time create() is called and is reused
   * afterwards.
   */
  private static final class InstanceHolder {
    static final StatisticheViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticheViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's true marker through one shared factory. get() returns provide() boxed to
 * Boolean, and provide() calls the module method directly.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva;

import dagger.internal.Factory;

public final class AulaWebPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AulaWebPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AulaWebPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is created once, by class initialization, the first time create() reads the
     * holder.
     */
    static final AulaWebPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AulaWebPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

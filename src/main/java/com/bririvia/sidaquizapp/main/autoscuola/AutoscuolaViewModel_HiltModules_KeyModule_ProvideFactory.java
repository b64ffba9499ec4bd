/*
 * Hands out KeyModule's true marker through one shared factory. get() boxes provide(), which calls
 * the module method directly.
 */
package com.bririvia.sidaquizapp.main.autoscuola;

import dagger.internal.Factory;

public final class AutoscuolaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoscuolaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoscuolaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The single instance is created when class initialization of the holder runs, on the first
     * create() call.
     */
    static final AutoscuolaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoscuolaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

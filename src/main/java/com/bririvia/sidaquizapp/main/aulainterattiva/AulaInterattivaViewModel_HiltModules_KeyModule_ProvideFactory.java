/*
 * Supplies KeyModule's true marker through one shared factory instance. get() boxes the result of
 * provide(), which calls the module method directly.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva;

import dagger.internal.Factory;

public final class AulaInterattivaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AulaInterattivaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AulaInterattivaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The single instance is built on the first create() call, when class initialization of the
     * holder runs.
     */
    static final AulaInterattivaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AulaInterattivaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

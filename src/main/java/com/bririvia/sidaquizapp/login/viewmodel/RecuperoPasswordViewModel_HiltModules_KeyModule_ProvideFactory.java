/*
 * Supplies the KeyModule map value for RecuperoPasswordViewModel by delegating to
 * KeyModule.provide, which returns true. get boxes that result into a Boolean.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

import dagger.internal.Factory;

public final class RecuperoPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same stateless instance on every call.
   */
  public static RecuperoPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecuperoPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, on first access through create, by JVM class initialisation.
   */
  private static final class InstanceHolder {
    static final RecuperoPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecuperoPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the KeyModule map value for AccountRegistrationViewModel by delegating to
 * KeyModule.provide, which returns true. get boxes that result into a Boolean.
 */
package com.bririvia.sidaquizapp.login.registration;

import dagger.internal.Factory;

public final class AccountRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same stateless instance on every call.
   */
  public static AccountRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountRegistrationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so INSTANCE is created only when create first touches it; JVM class
   * initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final AccountRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

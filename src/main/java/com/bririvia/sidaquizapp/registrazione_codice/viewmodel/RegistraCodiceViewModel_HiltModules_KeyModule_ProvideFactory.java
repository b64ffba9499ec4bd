/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance
 * kept in a nested holder class, which the JVM initializes only on first access.
 */
package com.bririvia.sidaquizapp.registrazione_codice.viewmodel;

import dagger.internal.Factory;

public final class RegistraCodiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistraCodiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistraCodiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RegistraCodiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistraCodiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

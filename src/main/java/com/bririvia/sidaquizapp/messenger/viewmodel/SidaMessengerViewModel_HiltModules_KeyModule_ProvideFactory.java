/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance
 * kept in a nested holder class, which the JVM initializes only on first access.
 */
package com.bririvia.sidaquizapp.messenger.viewmodel;

import dagger.internal.Factory;

public final class SidaMessengerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SidaMessengerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SidaMessengerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SidaMessengerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SidaMessengerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the KeyModule map value for ProprietaAccountViewModel, which is always true, boxed as a
 * Boolean. create returns a single shared instance held in a nested holder class.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import dagger.internal.Factory;

public final class ProprietaAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProprietaAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProprietaAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class is initialised only when create first reads it, so INSTANCE is created once and
   * lazily.
   */
  private static final class InstanceHolder {
    static final ProprietaAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProprietaAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

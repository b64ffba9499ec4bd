/*
 * Supplies the KeyModule map value for ScriviciViewModel, which is always true, as a Boolean.
 * create returns one shared instance from a lazily initialised holder class.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import dagger.internal.Factory;

public final class ScriviciViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScriviciViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScriviciViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class is loaded on the first call to create, so INSTANCE is built exactly once.
   */
  private static final class InstanceHolder {
    static final ScriviciViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScriviciViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

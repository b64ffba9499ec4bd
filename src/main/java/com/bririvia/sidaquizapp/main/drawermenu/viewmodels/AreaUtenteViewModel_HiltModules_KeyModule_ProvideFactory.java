/*
 * Supplies the KeyModule map value for AreaUtenteViewModel, which is always true, as a Boolean.
 * create returns one shared instance taken from a lazily initialised holder class.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import dagger.internal.Factory;

public final class AreaUtenteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AreaUtenteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AreaUtenteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on the first call to create, so INSTANCE is built once, and the JVM
   * guarantees this is thread-safe.
   */
  private static final class InstanceHolder {
    static final AreaUtenteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AreaUtenteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance held
 * in a nested class that loads lazily, and get boxes the true that provide returns.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import dagger.internal.Factory;

public final class MaterialeExtraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaterialeExtraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaterialeExtraViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MaterialeExtraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaterialeExtraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

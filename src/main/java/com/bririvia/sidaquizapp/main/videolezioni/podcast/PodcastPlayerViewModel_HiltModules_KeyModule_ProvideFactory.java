/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean. create always returns the same
 * instance, held in a lazily loaded nested class, and get boxes the value from provide.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import dagger.internal.Factory;

public final class PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PodcastPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Turns KeyModule.provide into a Dagger Factory of Boolean. create hands out a single shared
 * instance from a lazily loaded nested class, and get boxes the true returned by provide.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import dagger.internal.Factory;

public final class PodcastPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PodcastPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PodcastPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PodcastPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PodcastPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

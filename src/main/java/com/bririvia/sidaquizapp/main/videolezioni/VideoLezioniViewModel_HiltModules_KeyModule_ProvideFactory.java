/*
 * Gives Dagger the true entry of VideoLezioniViewModel_HiltModules.KeyModule as a
 * Factory<Boolean>, reachable through either get() or the static provide().
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import dagger.internal.Factory;

public final class VideoLezioniViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same holder instance, which all callers can share because the factory has
   * no fields.
   */
  public static VideoLezioniViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoLezioniViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoLezioniViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLezioniViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

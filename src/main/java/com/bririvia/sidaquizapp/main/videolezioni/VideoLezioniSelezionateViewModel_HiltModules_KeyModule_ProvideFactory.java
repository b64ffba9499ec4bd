/*
 * Makes the true entry of VideoLezioniSelezionateViewModel_HiltModules.KeyModule available as a
 * Factory<Boolean>. create() hands out one stateless instance, and get() delegates to the static
 * provide().
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import dagger.internal.Factory;

public final class VideoLezioniSelezionateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true to Boolean, as the Factory interface requires.
    return provide();
  }

  public static VideoLezioniSelezionateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoLezioniSelezionateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoLezioniSelezionateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLezioniSelezionateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

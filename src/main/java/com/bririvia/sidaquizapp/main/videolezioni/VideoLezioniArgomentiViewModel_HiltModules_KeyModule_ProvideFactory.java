/*
 * Wraps VideoLezioniArgomentiViewModel_HiltModules.KeyModule.provide() in a Factory<Boolean>, so
 * Dagger can read the true entry through either get() or the static provide().
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import dagger.internal.Factory;

public final class VideoLezioniArgomentiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoLezioniArgomentiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoLezioniArgomentiViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, the first time create() reads it, under the JVM's
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    static final VideoLezioniArgomentiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLezioniArgomentiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

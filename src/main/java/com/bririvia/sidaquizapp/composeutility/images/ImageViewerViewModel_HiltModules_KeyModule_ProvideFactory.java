/*
 * Dagger factory for the KeyModule map entry. get boxes the result of KeyModule.provide, which
 * always returns true.
 */
package com.bririvia.sidaquizapp.composeutility.images;

import dagger.internal.Factory;

public final class ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImageViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class is initialized only when create is first called, so the single shared
   * factory is built lazily, and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

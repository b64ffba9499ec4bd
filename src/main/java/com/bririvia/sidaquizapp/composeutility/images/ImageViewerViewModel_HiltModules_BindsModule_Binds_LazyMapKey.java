/*
 * Holds, as a string, the fully qualified ImageViewerViewModel class name used as the lazy map key
 * of the binds entry.
 */
package com.bririvia.sidaquizapp.composeutility.images;

public final class ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImageViewerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel";
}

package com.bririvia.sidaquizapp.main.videolezioni;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class VideoLezioniViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel";

  /**
   * Keeps the class referenced under shrinking.
   */
  static VideoLezioniViewModel keepFieldType;
}

package com.bririvia.sidaquizapp.main.videolezioni;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class VideoLezioniArgomentiViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified class name, or the lazy key lookup fails.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel";

  /**
   * Keeps the class referenced so it is retained under shrinking.
   */
  static VideoLezioniArgomentiViewModel keepFieldType;
}

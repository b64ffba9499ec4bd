package com.bririvia.sidaquizapp.main.videolezioni;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class VideoLezioniSelezionateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key string.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel";

  /**
   * Keeps the class retained.
   */
  static VideoLezioniSelezionateViewModel keepFieldType;
}

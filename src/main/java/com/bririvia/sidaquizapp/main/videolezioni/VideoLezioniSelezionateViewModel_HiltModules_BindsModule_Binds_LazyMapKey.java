package com.bririvia.sidaquizapp.main.videolezioni;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class VideoLezioniSelezionateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the class's fully qualified name.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel";

  /**
   * Type reference that keeps the class under shrinking.
   */
  static VideoLezioniSelezionateViewModel keepFieldType;
}

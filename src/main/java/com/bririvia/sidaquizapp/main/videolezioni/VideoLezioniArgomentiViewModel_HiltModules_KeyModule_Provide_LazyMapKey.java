package com.bririvia.sidaquizapp.main.videolezioni;

/**
 * Holds the class name used as key of the lazy class-key map binding.
 */
public final class VideoLezioniArgomentiViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Has to match the BindsModule key string for this view model.
   */
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel";

  /**
   * Keeps the named class from being stripped.
   */
  static VideoLezioniArgomentiViewModel keepFieldType;
}

package com.bririvia.sidaquizapp.main.videolezioni;

public final class VideoLezioniViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel";

  /**
   * Keeps the view model type referenced so shrinking does not drop it; the field is never read.
   */
  @SuppressWarnings("unused")
  static VideoLezioniViewModel keepFieldType = null;
}

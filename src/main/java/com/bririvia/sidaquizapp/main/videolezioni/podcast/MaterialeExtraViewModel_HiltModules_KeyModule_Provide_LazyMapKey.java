package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public final class MaterialeExtraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel";

  /**
   * Unused field that only keeps the type reachable for the key name above.
   */
  @SuppressWarnings("unused")
  static MaterialeExtraViewModel keepFieldType = null;
}

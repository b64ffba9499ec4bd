package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public final class MaterialeExtraViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel";

  /**
   * Holds a typed reference so the class stays reachable for the lazy key name.
   */
  @SuppressWarnings("unused")
  static MaterialeExtraViewModel keepFieldType = null;
}

package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public final class PodcastPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel";

  /**
   * Unused reference kept only so the named class survives shrinking.
   */
  @SuppressWarnings("unused")
  static PodcastPlayerViewModel keepFieldType = null;
}

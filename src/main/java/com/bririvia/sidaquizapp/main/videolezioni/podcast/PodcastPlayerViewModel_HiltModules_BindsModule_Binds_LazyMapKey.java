package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public final class PodcastPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel";

  /**
   * Keeps the type reachable for the lazy key name; never read.
   */
  @SuppressWarnings("unused")
  static PodcastPlayerViewModel keepFieldType = null;
}

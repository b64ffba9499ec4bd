package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public final class PodcastPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel";

  /**
   * Never read; it only keeps the type referenced.
   */
  @SuppressWarnings("unused")
  static PodcastPlaylistViewModel keepFieldType = null;
}

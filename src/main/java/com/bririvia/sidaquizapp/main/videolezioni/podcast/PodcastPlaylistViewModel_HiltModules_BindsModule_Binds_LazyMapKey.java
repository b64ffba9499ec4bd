package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public final class PodcastPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String lazyClassKeyName = "com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel";

  /**
   * Typed reference that keeps the class reachable for the key name.
   */
  @SuppressWarnings("unused")
  static PodcastPlaylistViewModel keepFieldType = null;
}

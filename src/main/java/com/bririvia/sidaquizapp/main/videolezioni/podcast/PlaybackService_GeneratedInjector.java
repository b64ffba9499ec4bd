/*
 * Declares the hook a component uses to inject a PlaybackService.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}

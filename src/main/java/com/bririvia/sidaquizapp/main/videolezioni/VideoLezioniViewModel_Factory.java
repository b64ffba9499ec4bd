/*
 * Builds VideoLezioniViewModel instances for Dagger from two providers, a video-viewed
 * synchronizer and a session user retriever. get() reads both and calls newInstance, which passes
 * them to the constructor in that order.
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoLezioniViewModel_Factory implements Factory<VideoLezioniViewModel> {
  private final Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  public VideoLezioniViewModel_Factory(
      Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    this.synchronizerVideoViewedProvider = synchronizerVideoViewedProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
  }

  @Override
  public VideoLezioniViewModel get() {
    // The synchronizer is read before the session user retriever, which matches the constructor's
    // parameter order.
    return newInstance(synchronizerVideoViewedProvider.get(), sessionUserRetrieverProvider.get());
  }

  /**
   * Only wraps the two providers and does not read them, so no dependency is built until get()
   * runs.
   */
  public static VideoLezioniViewModel_Factory create(
      Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    return new VideoLezioniViewModel_Factory(synchronizerVideoViewedProvider, sessionUserRetrieverProvider);
  }

  public static VideoLezioniViewModel newInstance(
      SynchronizerVideoViewed synchronizerVideoViewed,
      SessionUserRetriever sessionUserRetriever) {
    return new VideoLezioniViewModel(synchronizerVideoViewed, sessionUserRetriever);
  }
}

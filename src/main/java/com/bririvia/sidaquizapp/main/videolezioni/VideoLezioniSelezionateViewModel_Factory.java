/*
 * Builds VideoLezioniSelezionateViewModel instances for Dagger from three providers: an
 * ArgomentoVideolezioniDao, a video-viewed synchronizer and a session user retriever. Each get()
 * call reads all three providers in constructor order and passes the values to newInstance, which
 * calls the constructor. The factory keeps only the final provider fields set in its constructor,
 * so one factory can serve many get() calls.
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoLezioniSelezionateViewModel_Factory implements Factory<VideoLezioniSelezionateViewModel> {
  /**
   * The provider fields are final and set once, but the values they yield are fetched again on
   * every get().
   */
  private final Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider;

  private final Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  public VideoLezioniSelezionateViewModel_Factory(
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider,
      Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    this.argomentoVideolezioniDaoProvider = argomentoVideolezioniDaoProvider;
    this.synchronizerVideoViewedProvider = synchronizerVideoViewedProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
  }

  @Override
  public VideoLezioniSelezionateViewModel get() {
    return newInstance(argomentoVideolezioniDaoProvider.get(), synchronizerVideoViewedProvider.get(), sessionUserRetrieverProvider.get());
  }

  public static VideoLezioniSelezionateViewModel_Factory create(
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider,
      Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    return new VideoLezioniSelezionateViewModel_Factory(argomentoVideolezioniDaoProvider, synchronizerVideoViewedProvider, sessionUserRetrieverProvider);
  }

  /**
   * Static entry point for when the three dependencies are already at hand; it does no checks of
   * its own and passes the arguments straight to the constructor.
   */
  public static VideoLezioniSelezionateViewModel newInstance(
      ArgomentoVideolezioniDao argomentoVideolezioniDao,
      SynchronizerVideoViewed synchronizerVideoViewed,
      SessionUserRetriever sessionUserRetriever) {
    return new VideoLezioniSelezionateViewModel(argomentoVideolezioniDao, synchronizerVideoViewed, sessionUserRetriever);
  }
}

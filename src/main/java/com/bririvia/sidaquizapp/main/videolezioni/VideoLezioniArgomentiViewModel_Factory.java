/*
 * Builds VideoLezioniArgomentiViewModel instances for Dagger. The factory keeps one Provider for
 * each of the three constructor dependencies: a session user retriever, a video-viewed
 * synchronizer and a media manager. get() reads all three and passes them to newInstance, which
 * calls the constructor. The static create() wraps providers into a new factory, and newInstance
 * lets code that already holds the dependencies build the view model directly.
 */
package com.bririvia.sidaquizapp.main.videolezioni;

import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed;
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoLezioniArgomentiViewModel_Factory implements Factory<VideoLezioniArgomentiViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider;

  private final Provider<UpdMediaMgr> updMediaMgrProvider;

  public VideoLezioniArgomentiViewModel_Factory(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider,
      Provider<UpdMediaMgr> updMediaMgrProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.synchronizerVideoViewedProvider = synchronizerVideoViewedProvider;
    this.updMediaMgrProvider = updMediaMgrProvider;
  }

  @Override
  public VideoLezioniArgomentiViewModel get() {
    // Arguments follow the constructor's order; because each parameter type differs, passing them
    // in a different order would not compile.
    return newInstance(sessionUserRetrieverProvider.get(), synchronizerVideoViewedProvider.get(), updMediaMgrProvider.get());
  }

  public static VideoLezioniArgomentiViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<SynchronizerVideoViewed> synchronizerVideoViewedProvider,
      Provider<UpdMediaMgr> updMediaMgrProvider) {
    return new VideoLezioniArgomentiViewModel_Factory(sessionUserRetrieverProvider, synchronizerVideoViewedProvider, updMediaMgrProvider);
  }

  public static VideoLezioniArgomentiViewModel newInstance(
      SessionUserRetriever sessionUserRetriever, SynchronizerVideoViewed synchronizerVideoViewed,
      UpdMediaMgr updMediaMgr) {
    return new VideoLezioniArgomentiViewModel(sessionUserRetriever, synchronizerVideoViewed, updMediaMgr);
  }
}

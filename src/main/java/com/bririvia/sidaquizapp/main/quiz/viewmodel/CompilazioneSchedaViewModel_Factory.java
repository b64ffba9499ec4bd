/*
 * Builds CompilazioneSchedaViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency. Each get() call asks both providers for a value and passes the values to
 * newInstance, which calls the constructor. Whether the two dependencies are shared or fresh on
 * each call depends on the providers given to create, not on this class.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel;

import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompilazioneSchedaViewModel_Factory implements Factory<CompilazioneSchedaViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public CompilazioneSchedaViewModel_Factory(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public CompilazioneSchedaViewModel get() {
    // The session user retriever is read before the manager, which matches the constructor's
    // parameter order.
    return newInstance(sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get());
  }

  public static CompilazioneSchedaViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new CompilazioneSchedaViewModel_Factory(sessionUserRetrieverProvider, retrofitMobileMgrProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model directly without
   * a factory instance.
   */
  public static CompilazioneSchedaViewModel newInstance(SessionUserRetriever sessionUserRetriever,
      RetrofitMobileMgr retrofitMobileMgr) {
    return new CompilazioneSchedaViewModel(sessionUserRetriever, retrofitMobileMgr);
  }
}

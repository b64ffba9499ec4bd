/*
 * Builds SchedaMinisterialeViewModel instances for Dagger. The constructor stores two providers.
 * Each get() call takes a SessionUserRetriever and a RetrofitMobileMgr from them and passes both
 * to newInstance, which calls the view model constructor.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel;

import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SchedaMinisterialeViewModel_Factory implements Factory<SchedaMinisterialeViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public SchedaMinisterialeViewModel_Factory(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public SchedaMinisterialeViewModel get() {
    // Both providers are queried again on every call. Whether two view models share the same
    // retriever or manager depends on what those providers return, not on this factory.
    return newInstance(sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get());
  }

  public static SchedaMinisterialeViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new SchedaMinisterialeViewModel_Factory(sessionUserRetrieverProvider, retrofitMobileMgrProvider);
  }

  /**
   * This static path bypasses the providers. The argument order must match the view model
   * constructor.
   */
  public static SchedaMinisterialeViewModel newInstance(SessionUserRetriever sessionUserRetriever,
      RetrofitMobileMgr retrofitMobileMgr) {
    return new SchedaMinisterialeViewModel(sessionUserRetriever, retrofitMobileMgr);
  }
}

/*
 * Builds AulaWebPageViewModel instances from a SessionUserRetriever provider and a
 * RetrofitTokenCall provider. create() stores the two providers in a new factory. get() pulls one
 * value from each provider and forwards them to newInstance, which passes them to the view model
 * constructor in the same order.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva;

import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AulaWebPageViewModel_Factory implements Factory<AulaWebPageViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  public AulaWebPageViewModel_Factory(Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.tokenAPIProvider = tokenAPIProvider;
  }

  @Override
  public AulaWebPageViewModel get() {
    // Both providers are queried on every call, so each get() yields a fresh view model. Whether
    // the dependencies themselves are reused depends on their providers' scope.
    return newInstance(sessionUserRetrieverProvider.get(), tokenAPIProvider.get());
  }

  public static AulaWebPageViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    return new AulaWebPageViewModel_Factory(sessionUserRetrieverProvider, tokenAPIProvider);
  }

  public static AulaWebPageViewModel newInstance(SessionUserRetriever sessionUserRetriever,
      RetrofitTokenCall tokenAPI) {
    return new AulaWebPageViewModel(sessionUserRetriever, tokenAPI);
  }
}

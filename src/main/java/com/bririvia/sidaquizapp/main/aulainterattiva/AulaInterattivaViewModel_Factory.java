/*
 * Builds AulaInterattivaViewModel instances from two providers, one for SessionUserRetriever and
 * one for RetrofitTokenCall. create() wraps the providers in a factory. get() takes one value from
 * each provider and passes both to newInstance, which calls the view model's constructor with them
 * in that order.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva;

import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AulaInterattivaViewModel_Factory implements Factory<AulaInterattivaViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  public AulaInterattivaViewModel_Factory(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.tokenAPIProvider = tokenAPIProvider;
  }

  @Override
  public AulaInterattivaViewModel get() {
    // Both providers are asked again on every call, so each get() constructs a new view model.
    // Whether the two dependencies are shared between view models depends on how their own
    // providers are scoped.
    return newInstance(sessionUserRetrieverProvider.get(), tokenAPIProvider.get());
  }

  public static AulaInterattivaViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    return new AulaInterattivaViewModel_Factory(sessionUserRetrieverProvider, tokenAPIProvider);
  }

  public static AulaInterattivaViewModel newInstance(
      SessionUserRetriever sessionUserRetriever, RetrofitTokenCall tokenAPI) {
    return new AulaInterattivaViewModel(sessionUserRetriever, tokenAPI);
  }
}

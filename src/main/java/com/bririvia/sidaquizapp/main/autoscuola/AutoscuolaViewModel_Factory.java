/*
 * Builds AutoscuolaViewModel instances from a SessionUserRetriever provider and an AutoscuolaUtils
 * provider. create() keeps both providers in a new factory. get() draws one value from each
 * provider and hands them to newInstance, which passes them to the view model constructor in that
 * order.
 */
package com.bririvia.sidaquizapp.main.autoscuola;

import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoscuolaViewModel_Factory implements Factory<AutoscuolaViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<AutoscuolaUtils> autoscuolaUtilsProvider;

  public AutoscuolaViewModel_Factory(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AutoscuolaUtils> autoscuolaUtilsProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.autoscuolaUtilsProvider = autoscuolaUtilsProvider;
  }

  @Override
  public AutoscuolaViewModel get() {
    // Both providers are called on every get(), so every call constructs a new view model. Whether
    // the SessionUserRetriever and AutoscuolaUtils instances are shared depends on how their
    // providers are scoped.
    return newInstance(sessionUserRetrieverProvider.get(), autoscuolaUtilsProvider.get());
  }

  public static AutoscuolaViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AutoscuolaUtils> autoscuolaUtilsProvider) {
    return new AutoscuolaViewModel_Factory(sessionUserRetrieverProvider, autoscuolaUtilsProvider);
  }

  public static AutoscuolaViewModel newInstance(SessionUserRetriever sessionUserRetriever,
      AutoscuolaUtils autoscuolaUtils) {
    return new AutoscuolaViewModel(sessionUserRetriever, autoscuolaUtils);
  }
}

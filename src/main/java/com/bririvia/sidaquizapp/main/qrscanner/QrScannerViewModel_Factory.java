/*
 * Builds QrScannerViewModel objects for Dagger from a session user retriever and a token call
 * provider. The providers are only stored at construction. Each get call resolves both, in that
 * order, and hands them to newInstance, which calls the view model's constructor, so every call
 * yields a new view model.
 */
package com.bririvia.sidaquizapp.main.qrscanner;

import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerViewModel_Factory implements Factory<QrScannerViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  public QrScannerViewModel_Factory(Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.tokenAPIProvider = tokenAPIProvider;
  }

  @Override
  public QrScannerViewModel get() {
    return newInstance(sessionUserRetrieverProvider.get(), tokenAPIProvider.get());
  }

  public static QrScannerViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    return new QrScannerViewModel_Factory(sessionUserRetrieverProvider, tokenAPIProvider);
  }

  // Builds a view model straight from values the caller already holds, without the providers. get
  // also goes through here.
  public static QrScannerViewModel newInstance(SessionUserRetriever sessionUserRetriever,
      RetrofitTokenCall tokenAPI) {
    return new QrScannerViewModel(sessionUserRetriever, tokenAPI);
  }
}

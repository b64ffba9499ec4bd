/*
 * Assembles a FaqListRetrieverItf from two inputs, the application Context and a
 * RetrofitTokenCall, by resolving both providers and passing them to FirebaseModule's
 * provideFaqListRetrieverFirestore. The factory stores the providers only, and the declared return
 * type is the interface, so callers depend on FaqListRetrieverItf and not on any concrete
 * retriever.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.login.faq.repository.FaqListRetrieverItf;
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in FirebaseModule: the component calls
 * provideFaqListRetrieverFirestore inside a DoubleCheck provider, so one instance lives as long as
 * the application. Qualified parameters: appContext ({@code @ApplicationContext}).
 */
public final class FirebaseModule_ProvideFaqListRetrieverFirestoreFactory implements Factory<FaqListRetrieverItf> {
  /**
   * First of the two inputs; resolved at get time.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Second input. It feeds the token-call dependency the module needs to build the retriever.
   */
  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  public FirebaseModule_ProvideFaqListRetrieverFirestoreFactory(
      Provider<Context> appContextProvider, Provider<RetrofitTokenCall> tokenAPIProvider) {
    this.appContextProvider = appContextProvider;
    this.tokenAPIProvider = tokenAPIProvider;
  }

  @Override
  public FaqListRetrieverItf get() {
    // Java evaluates arguments left to right, so the Context is fetched before the token API; a
    // failure in the context provider stops the token lookup from ever running.
    return provideFaqListRetrieverFirestore(appContextProvider.get(), tokenAPIProvider.get());
  }

  public static FirebaseModule_ProvideFaqListRetrieverFirestoreFactory create(
      Provider<Context> appContextProvider, Provider<RetrofitTokenCall> tokenAPIProvider) {
    return new FirebaseModule_ProvideFaqListRetrieverFirestoreFactory(appContextProvider, tokenAPIProvider);
  }

  public static FaqListRetrieverItf provideFaqListRetrieverFirestore(Context appContext,
      RetrofitTokenCall tokenAPI) {
    // Both arguments go straight to the module; a null result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFaqListRetrieverFirestore(appContext, tokenAPI));
  }
}

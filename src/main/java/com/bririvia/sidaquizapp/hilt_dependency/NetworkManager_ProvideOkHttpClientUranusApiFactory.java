/*
 * Builds the UranusApi OkHttpClient from QuizAppPreferences, a SessionUserRetriever and a
 * RetrofitMobileMgr through NetworkManager's provideOkHttpClientUranusApi. Following the types in
 * this package, a RetrofitMobileMgr needs a RetroService, which needs the MobileMgr Retrofit,
 * which needs the MobileMgr OkHttpClient, so the first request here can set off that whole chain.
 * The resulting client then feeds the UranusApi Retrofit factory and, through it, the UranusApi
 * factory. The two client chains must not loop back on each other, or resolution could not finish.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Binding scoped {@code @Singleton} in NetworkManager: the component calls
 * provideOkHttpClientUranusApi inside a DoubleCheck provider, so one instance lives as long as the
 * application. The binding carries the qualifier {@code @Named("UranusApi")}.
 */
public final class NetworkManager_ProvideOkHttpClientUranusApiFactory implements Factory<OkHttpClient> {
  /**
   * First argument: the preferences passed to the module.
   */
  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  /**
   * Second argument, supplying the session user.
   */
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  /**
   * Third argument. Resolving it reaches into the MobileMgr network stack described above.
   */
  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public NetworkManager_ProvideOkHttpClientUranusApiFactory(
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public OkHttpClient get() {
    // Evaluated left to right: preferences, then session user retriever, then RetrofitMobileMgr.
    // The MobileMgr chain is therefore only built after the first two lookups succeed.
    return provideOkHttpClientUranusApi(quizAppPreferencesProvider.get(), sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get());
  }

  public static NetworkManager_ProvideOkHttpClientUranusApiFactory create(
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new NetworkManager_ProvideOkHttpClientUranusApiFactory(quizAppPreferencesProvider, sessionUserRetrieverProvider, retrofitMobileMgrProvider);
  }

  public static OkHttpClient provideOkHttpClientUranusApi(QuizAppPreferences quizAppPreferences,
      SessionUserRetriever sessionUserRetriever, RetrofitMobileMgr retrofitMobileMgr) {
    // Passes the three values unchanged and turns a null client into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideOkHttpClientUranusApi(quizAppPreferences, sessionUserRetriever, retrofitMobileMgr));
  }
}

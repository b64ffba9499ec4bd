/*
 * Builds the UranusApi Retrofit from the UranusApi OkHttpClient and QuizAppPreferences through
 * NetworkManager's provideRetrofitUranusApi. Nothing is cached here, so every request makes a new
 * Retrofit, while the client underneath comes from a binding the component keeps as a single
 * instance; each of these Retrofits therefore shares one client. The UranusApi factory in this
 * package consumes the result.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Unscoped binding of NetworkManager: every request runs NetworkManager.provideRetrofitUranusApi
 * again. The binding carries the qualifier {@code @Named("UranusApi")}. Qualified parameters:
 * okHttpClient ({@code @Named("UranusApi")}).
 */
public final class NetworkManager_ProvideRetrofitUranusApiFactory implements Factory<Retrofit> {
  /**
   * Must resolve to the UranusApi-qualified client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Second input, passed to the module together with the client.
   */
  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  public NetworkManager_ProvideRetrofitUranusApiFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved first, then the preferences, following Java's left-to-right argument
    // order.
    return provideRetrofitUranusApi(okHttpClientProvider.get(), quizAppPreferencesProvider.get());
  }

  public static NetworkManager_ProvideRetrofitUranusApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider) {
    return new NetworkManager_ProvideRetrofitUranusApiFactory(okHttpClientProvider, quizAppPreferencesProvider);
  }

  public static Retrofit provideRetrofitUranusApi(OkHttpClient okHttpClient,
      QuizAppPreferences quizAppPreferences) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideRetrofitUranusApi(okHttpClient, quizAppPreferences));
  }
}

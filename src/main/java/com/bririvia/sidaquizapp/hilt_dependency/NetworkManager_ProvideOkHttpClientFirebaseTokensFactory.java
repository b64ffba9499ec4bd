/*
 * Creates the OkHttpClient used for Firebase token calls from the application Context alone,
 * through NetworkManager's provideOkHttpClientFirebaseTokens. It is the first link of the
 * FirebaseTokens chain: the Retrofit factory for that qualifier takes this client, and the
 * FirebaseTokenAPI factory takes that Retrofit.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Binding scoped {@code @Singleton} in NetworkManager: the component calls
 * provideOkHttpClientFirebaseTokens inside a DoubleCheck provider, so one instance lives as long as
 * the application. The binding carries the qualifier {@code @Named("FirebaseTokens")}. Qualified
 * parameters: appContext ({@code @ApplicationContext}).
 */
public final class NetworkManager_ProvideOkHttpClientFirebaseTokensFactory implements Factory<OkHttpClient> {
  /**
   * The only input, fetched when get runs.
   */
  private final Provider<Context> appContextProvider;

  public NetworkManager_ProvideOkHttpClientFirebaseTokensFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // A single lookup followed by the module call; no preferences or session data feed this
    // client, unlike the UranusApi and MobileMgr clients.
    return provideOkHttpClientFirebaseTokens(appContextProvider.get());
  }

  public static NetworkManager_ProvideOkHttpClientFirebaseTokensFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkManager_ProvideOkHttpClientFirebaseTokensFactory(appContextProvider);
  }

  public static OkHttpClient provideOkHttpClientFirebaseTokens(Context appContext) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideOkHttpClientFirebaseTokens(appContext));
  }
}

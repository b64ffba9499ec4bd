/*
 * Wraps the FirebaseTokens OkHttpClient in a Retrofit via NetworkManager's
 * provideRetrofitFirebaseTokenAPI. It is the middle link between the client factory for that
 * qualifier and the FirebaseTokenAPI factory, so the qualifier on both its input and its output
 * must stay FirebaseTokens for the chain to connect.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Binding scoped {@code @Singleton} in NetworkManager: the component calls
 * provideRetrofitFirebaseTokenAPI inside a DoubleCheck provider, so one instance lives as long as
 * the application. The binding carries the qualifier {@code @Named("FirebaseTokens")}. Qualified
 * parameters: okHttpClient ({@code @Named("FirebaseTokens")}).
 */
public final class NetworkManager_ProvideRetrofitFirebaseTokenAPIFactory implements Factory<Retrofit> {
  /**
   * Must resolve to the FirebaseTokens client; the UranusApi and MobileMgr clients have the same
   * type and are told apart only by qualifier.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkManager_ProvideRetrofitFirebaseTokenAPIFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A single lookup, then the module call.
    return provideRetrofitFirebaseTokenAPI(okHttpClientProvider.get());
  }

  public static NetworkManager_ProvideRetrofitFirebaseTokenAPIFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkManager_ProvideRetrofitFirebaseTokenAPIFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitFirebaseTokenAPI(OkHttpClient okHttpClient) {
    // A null Retrofit from the module raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideRetrofitFirebaseTokenAPI(okHttpClient));
  }
}

/*
 * Turns the FirebaseTokens-named Retrofit into a FirebaseTokenAPI through NetworkManager's
 * provideFirebaseTokenAPI. It ends a three-step chain in this package: the application Context
 * feeds the FirebaseTokens OkHttpClient, which feeds the FirebaseTokens Retrofit, which reaches
 * this factory.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.retrofit.tokenutils.FirebaseTokenAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Binding scoped {@code @Singleton} in NetworkManager: the component calls provideFirebaseTokenAPI
 * inside a DoubleCheck provider, so one instance lives as long as the application. Qualified
 * parameters: retrofit ({@code @Named("FirebaseTokens")}).
 */
public final class NetworkManager_ProvideFirebaseTokenAPIFactory implements Factory<FirebaseTokenAPI> {
  /**
   * Must resolve to the FirebaseTokens Retrofit; using the MobileMgr or UranusApi one would point
   * the token API at a different setup.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkManager_ProvideFirebaseTokenAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseTokenAPI get() {
    return provideFirebaseTokenAPI(retrofitProvider.get());
  }

  public static NetworkManager_ProvideFirebaseTokenAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkManager_ProvideFirebaseTokenAPIFactory(retrofitProvider);
  }

  public static FirebaseTokenAPI provideFirebaseTokenAPI(Retrofit retrofit) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideFirebaseTokenAPI(retrofit));
  }
}

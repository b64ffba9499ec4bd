/*
 * Creates a UranusApi from the UranusApi-named Retrofit via NetworkManager's provideUranusApi, at
 * the end of the Uranus chain (OkHttpClient, then Retrofit, then this). Nothing is cached, so each
 * request builds a new API object, and here that also means a new Retrofit from its own factory.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped binding of NetworkManager: every request runs NetworkManager.provideUranusApi again.
 * Qualified parameters: retrofit ({@code @Named("UranusApi")}).
 */
public final class NetworkManager_ProvideUranusApiFactory implements Factory<UranusApi> {
  /**
   * Must resolve to the UranusApi Retrofit rather than another one of the same type.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkManager_ProvideUranusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UranusApi get() {
    return provideUranusApi(retrofitProvider.get());
  }

  public static NetworkManager_ProvideUranusApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkManager_ProvideUranusApiFactory(retrofitProvider);
  }

  public static UranusApi provideUranusApi(Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideUranusApi(retrofit));
  }
}

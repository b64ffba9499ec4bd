/*
 * Wraps the MobileMgr OkHttpClient in a Retrofit via MobileMgrModules' provideRetrofit. It sits
 * between the client factory and the RetroService factory, so swapping the qualifier on either
 * side would hand this Retrofit a different client or send it to a different API.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Binding scoped {@code @Singleton} in MobileMgrModules: the component calls provideRetrofit inside
 * a DoubleCheck provider, so one instance lives as long as the application. The binding carries the
 * qualifier {@code @Named("MobileMgr")}. Qualified parameters: okHttpClient
 * ({@code @Named("MobileMgr")}).
 */
public final class MobileMgrModules_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Must resolve to the MobileMgr-named OkHttpClient; the other clients in this package have the
   * same type and are told apart only by qualifier.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public MobileMgrModules_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static MobileMgrModules_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MobileMgrModules_ProvideRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Rejects a null Retrofit from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MobileMgrModules.INSTANCE.provideRetrofit(okHttpClient));
  }
}

/*
 * Turns the MobileMgr-named Retrofit into a RetroService by passing it to MobileMgrModules'
 * provideCustomerAPI. That service is what the RetrofitMobileMgr factory in this package consumes,
 * so the chain runs from OkHttpClient to Retrofit to RetroService to RetrofitMobileMgr.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.retrofit.RetroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Binding scoped {@code @Singleton} in MobileMgrModules: the component calls provideCustomerAPI
 * inside a DoubleCheck provider, so one instance lives as long as the application. Qualified
 * parameters: retrofit ({@code @Named("MobileMgr")}).
 */
public final class MobileMgrModules_ProvideCustomerAPIFactory implements Factory<RetroService> {
  /**
   * Must yield the MobileMgr-qualified Retrofit, not the UranusApi or FirebaseTokens ones, since
   * all three share the Retrofit type.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MobileMgrModules_ProvideCustomerAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetroService get() {
    return provideCustomerAPI(retrofitProvider.get());
  }

  public static MobileMgrModules_ProvideCustomerAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MobileMgrModules_ProvideCustomerAPIFactory(retrofitProvider);
  }

  public static RetroService provideCustomerAPI(Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MobileMgrModules.INSTANCE.provideCustomerAPI(retrofit));
  }
}

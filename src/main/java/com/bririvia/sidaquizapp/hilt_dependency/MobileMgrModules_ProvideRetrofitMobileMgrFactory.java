/*
 * Wraps a RetroService in a RetrofitMobileMgr using MobileMgrModules' provideRetrofitMobileMgr.
 * Because nothing is cached, every request builds a new wrapper, although the RetroService
 * underneath comes from a binding the component keeps as a single instance.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.retrofit.RetroService;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of MobileMgrModules: every request runs
 * MobileMgrModules.provideRetrofitMobileMgr again.
 */
public final class MobileMgrModules_ProvideRetrofitMobileMgrFactory implements Factory<RetrofitMobileMgr> {
  /**
   * Yields the RetroService that provideCustomerAPI builds from the MobileMgr Retrofit.
   */
  private final Provider<RetroService> mobileMgrApiProvider;

  public MobileMgrModules_ProvideRetrofitMobileMgrFactory(
      Provider<RetroService> mobileMgrApiProvider) {
    this.mobileMgrApiProvider = mobileMgrApiProvider;
  }

  @Override
  public RetrofitMobileMgr get() {
    return provideRetrofitMobileMgr(mobileMgrApiProvider.get());
  }

  public static MobileMgrModules_ProvideRetrofitMobileMgrFactory create(
      Provider<RetroService> mobileMgrApiProvider) {
    return new MobileMgrModules_ProvideRetrofitMobileMgrFactory(mobileMgrApiProvider);
  }

  public static RetrofitMobileMgr provideRetrofitMobileMgr(RetroService mobileMgrApi) {
    // A null wrapper from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MobileMgrModules.INSTANCE.provideRetrofitMobileMgr(mobileMgrApi));
  }
}

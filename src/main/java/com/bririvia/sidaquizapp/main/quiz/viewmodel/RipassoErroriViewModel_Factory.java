/*
 * Builds RipassoErroriViewModel instances for Dagger from a single RetrofitMobileMgr provider:
 * get() reads the provider and hands the value to newInstance, which calls the constructor.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel;

import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RipassoErroriViewModel_Factory implements Factory<RipassoErroriViewModel> {
  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public RipassoErroriViewModel_Factory(Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public RipassoErroriViewModel get() {
    // The provider is asked again on each get(), so each view model receives whatever that
    // provider returns at that moment, whether shared or new.
    return newInstance(retrofitMobileMgrProvider.get());
  }

  public static RipassoErroriViewModel_Factory create(
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new RipassoErroriViewModel_Factory(retrofitMobileMgrProvider);
  }

  public static RipassoErroriViewModel newInstance(RetrofitMobileMgr retrofitMobileMgr) {
    return new RipassoErroriViewModel(retrofitMobileMgr);
  }
}

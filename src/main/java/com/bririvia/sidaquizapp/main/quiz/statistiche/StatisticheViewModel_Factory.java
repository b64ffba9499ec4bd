/*
 * Builds StatisticheViewModel instances for Dagger. The constructor stores one RetrofitMobileMgr
 * provider. Each get() call pulls a manager from that provider and passes it to newInstance, which
 * calls the view model constructor.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche;

import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatisticheViewModel_Factory implements Factory<StatisticheViewModel> {
  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public StatisticheViewModel_Factory(Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public StatisticheViewModel get() {
    // The provider is asked anew on every call. Whether each view model gets its own manager
    // depends on what the provider returns.
    return newInstance(retrofitMobileMgrProvider.get());
  }

  public static StatisticheViewModel_Factory create(
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new StatisticheViewModel_Factory(retrofitMobileMgrProvider);
  }

  public static StatisticheViewModel newInstance(RetrofitMobileMgr retrofitMobileMgr) {
    return new StatisticheViewModel(retrofitMobileMgr);
  }
}

/*
 * Builds RecuperoPasswordViewModel objects for Dagger from two providers. create stores them, and
 * each get call resolves both and passes them to newInstance. newInstance calls the view model
 * constructor, so every get returns a new view model.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecuperoPasswordViewModel_Factory implements Factory<RecuperoPasswordViewModel> {
  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public RecuperoPasswordViewModel_Factory(
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public RecuperoPasswordViewModel get() {
    // Both providers are queried on every call, in constructor order: the temporary login manager
    // first, then the Retrofit manager.
    return newInstance(temporaryLoginManagerItfProvider.get(), retrofitMobileMgrProvider.get());
  }

  public static RecuperoPasswordViewModel_Factory create(
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new RecuperoPasswordViewModel_Factory(temporaryLoginManagerItfProvider, retrofitMobileMgrProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers.
   */
  public static RecuperoPasswordViewModel newInstance(
      TemporaryLoginManagerItf temporaryLoginManagerItf, RetrofitMobileMgr retrofitMobileMgr) {
    return new RecuperoPasswordViewModel(temporaryLoginManagerItf, retrofitMobileMgr);
  }
}

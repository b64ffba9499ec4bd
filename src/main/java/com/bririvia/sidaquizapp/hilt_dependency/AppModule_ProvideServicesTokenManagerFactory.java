/*
 * Supplies ServicesTokenManager from LoginUtils, SettingsUtil and RetrofitMobileMgr. get()
 * resolves the three providers in that order, and provideServicesTokenManager forwards the values
 * to AppModule.INSTANCE, which must not return null. The binding is unscoped, so each injection
 * receives its own manager, built on whatever instances the three providers return at that moment.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil;
import com.bririvia.sidaquizapp.firebase.registrationtoken.ServicesTokenManager;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.LoginUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideServicesTokenManager again.
 */
public final class AppModule_ProvideServicesTokenManagerFactory implements Factory<ServicesTokenManager> {
  private final Provider<LoginUtils> loginUtilsProvider;

  private final Provider<SettingsUtil> settingsUtilProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public AppModule_ProvideServicesTokenManagerFactory(Provider<LoginUtils> loginUtilsProvider,
      Provider<SettingsUtil> settingsUtilProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.loginUtilsProvider = loginUtilsProvider;
    this.settingsUtilProvider = settingsUtilProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public ServicesTokenManager get() {
    // Example: if settingsUtilProvider throws, loginUtilsProvider has already been asked and
    // retrofitMobileMgrProvider has not. One lookup has run and no manager exists.
    return provideServicesTokenManager(loginUtilsProvider.get(), settingsUtilProvider.get(), retrofitMobileMgrProvider.get());
  }

  public static AppModule_ProvideServicesTokenManagerFactory create(
      Provider<LoginUtils> loginUtilsProvider, Provider<SettingsUtil> settingsUtilProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new AppModule_ProvideServicesTokenManagerFactory(loginUtilsProvider, settingsUtilProvider, retrofitMobileMgrProvider);
  }

  public static ServicesTokenManager provideServicesTokenManager(LoginUtils loginUtils,
      SettingsUtil settingsUtil, RetrofitMobileMgr retrofitMobileMgr) {
    // Direct callers get the same null check without going through any provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServicesTokenManager(loginUtils, settingsUtil, retrofitMobileMgr));
  }
}

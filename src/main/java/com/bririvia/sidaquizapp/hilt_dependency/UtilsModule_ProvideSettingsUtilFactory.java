/*
 * Builds a SettingsUtil from the AppSettingDao given by appSettingDaoProvider. get() reads the DAO
 * at call time and passes it to UtilsModule.provideSettingsUtil through the static
 * provideSettingsUtil, where a null result throws. The static method can also be called directly
 * with a DAO already in hand.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideSettingsUtil again.
 */
public final class UtilsModule_ProvideSettingsUtilFactory implements Factory<SettingsUtil> {
  private final Provider<AppSettingDao> appSettingDaoProvider;

  public UtilsModule_ProvideSettingsUtilFactory(Provider<AppSettingDao> appSettingDaoProvider) {
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  @Override
  public SettingsUtil get() {
    // Each call fetches the DAO anew from its provider.
    return provideSettingsUtil(appSettingDaoProvider.get());
  }

  public static UtilsModule_ProvideSettingsUtilFactory create(
      Provider<AppSettingDao> appSettingDaoProvider) {
    return new UtilsModule_ProvideSettingsUtilFactory(appSettingDaoProvider);
  }

  public static SettingsUtil provideSettingsUtil(AppSettingDao appSettingDao) {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideSettingsUtil(appSettingDao));
  }
}

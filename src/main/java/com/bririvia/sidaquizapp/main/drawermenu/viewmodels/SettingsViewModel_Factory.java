/*
 * Builds SettingsViewModel instances for Dagger from four providers: AppSettingDao, LinguaDao,
 * LocalNotificationScheduler and SessionUserRetriever. The constructor or create only stores them.
 * Each get resolves all four in that order and hands them to newInstance, which calls the view
 * model constructor. The same order appears in the fields, constructor, create, get and
 * newInstance, and must be kept in step with the view model constructor.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.database.dao.LinguaDao;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppSettingDao> appSettingDaoProvider;

  private final Provider<LinguaDao> linguaDaoProvider;

  private final Provider<LocalNotificationScheduler> localNotificationSchedulerProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  public SettingsViewModel_Factory(Provider<AppSettingDao> appSettingDaoProvider,
      Provider<LinguaDao> linguaDaoProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    this.appSettingDaoProvider = appSettingDaoProvider;
    this.linguaDaoProvider = linguaDaoProvider;
    this.localNotificationSchedulerProvider = localNotificationSchedulerProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Asks each provider again on every call and returns a new view model. If any provider throws,
    // the view model is not created.
    return newInstance(appSettingDaoProvider.get(), linguaDaoProvider.get(), localNotificationSchedulerProvider.get(), sessionUserRetrieverProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AppSettingDao> appSettingDaoProvider,
      Provider<LinguaDao> linguaDaoProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    return new SettingsViewModel_Factory(appSettingDaoProvider, linguaDaoProvider, localNotificationSchedulerProvider, sessionUserRetrieverProvider);
  }

  /**
   * Builds the view model straight from resolved objects without using any provider, passing them
   * by position.
   */
  public static SettingsViewModel newInstance(AppSettingDao appSettingDao, LinguaDao linguaDao,
      LocalNotificationScheduler localNotificationScheduler,
      SessionUserRetriever sessionUserRetriever) {
    return new SettingsViewModel(appSettingDao, linguaDao, localNotificationScheduler, sessionUserRetriever);
  }
}

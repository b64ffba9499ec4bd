/*
 * Supplies an AgendaSettingsSheetLogic by fetching an AppSettingDao and a
 * LocalNotificationScheduler from their providers and passing both, in that order, to
 * AppModule.INSTANCE.provideAgendaSettingsSheetLogic. create builds the factory from the two
 * providers, and the static provide method runs the module call directly for wiring code that
 * already holds both dependencies.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheetLogic;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideAgendaSettingsSheetLogic
 * again.
 */
public final class AppModule_ProvideAgendaSettingsSheetLogicFactory implements Factory<AgendaSettingsSheetLogic> {
  private final Provider<AppSettingDao> appSettingDaoProvider;

  private final Provider<LocalNotificationScheduler> localNotificationSchedulerProvider;

  public AppModule_ProvideAgendaSettingsSheetLogicFactory(
      Provider<AppSettingDao> appSettingDaoProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider) {
    this.appSettingDaoProvider = appSettingDaoProvider;
    this.localNotificationSchedulerProvider = localNotificationSchedulerProvider;
  }

  @Override
  public AgendaSettingsSheetLogic get() {
    // Both dependencies are resolved anew on each get. Whether the same instances come back each
    // time depends on their own providers, not on this factory.
    return provideAgendaSettingsSheetLogic(appSettingDaoProvider.get(), localNotificationSchedulerProvider.get());
  }

  public static AppModule_ProvideAgendaSettingsSheetLogicFactory create(
      Provider<AppSettingDao> appSettingDaoProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider) {
    return new AppModule_ProvideAgendaSettingsSheetLogicFactory(appSettingDaoProvider, localNotificationSchedulerProvider);
  }

  public static AgendaSettingsSheetLogic provideAgendaSettingsSheetLogic(
      AppSettingDao appSettingDao, LocalNotificationScheduler localNotificationScheduler) {
    // A null result from the module method throws NullPointerException here instead of reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAgendaSettingsSheetLogic(appSettingDao, localNotificationScheduler));
  }
}

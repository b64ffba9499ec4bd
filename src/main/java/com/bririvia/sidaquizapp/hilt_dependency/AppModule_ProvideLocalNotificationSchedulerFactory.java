/*
 * Supplies the LocalNotificationScheduler, built from the application Context and the
 * AlarmReminderDao. get() resolves the Context first and the DAO second, then
 * provideLocalNotificationScheduler forwards both to AppModule.INSTANCE and rejects a null result.
 * ScheduleNotificheNascoste and LogoutManager take this scheduler as a dependency.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in AppModule: the component calls
 * provideLocalNotificationScheduler inside a DoubleCheck provider, so one instance lives as long as
 * the application. Qualified parameters: context ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideLocalNotificationSchedulerFactory implements Factory<LocalNotificationScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmReminderDao> alarmReminderDaoProvider;

  public AppModule_ProvideLocalNotificationSchedulerFactory(Provider<Context> contextProvider,
      Provider<AlarmReminderDao> alarmReminderDaoProvider) {
    this.contextProvider = contextProvider;
    this.alarmReminderDaoProvider = alarmReminderDaoProvider;
  }

  @Override
  public LocalNotificationScheduler get() {
    // Java evaluates arguments left to right, so contextProvider.get() always runs before
    // alarmReminderDaoProvider.get(), and a throw in the first skips the second. Calling this
    // factory directly bypasses the singleton wrapper and creates another scheduler.
    return provideLocalNotificationScheduler(contextProvider.get(), alarmReminderDaoProvider.get());
  }

  public static AppModule_ProvideLocalNotificationSchedulerFactory create(
      Provider<Context> contextProvider, Provider<AlarmReminderDao> alarmReminderDaoProvider) {
    return new AppModule_ProvideLocalNotificationSchedulerFactory(contextProvider, alarmReminderDaoProvider);
  }

  public static LocalNotificationScheduler provideLocalNotificationScheduler(Context context,
      AlarmReminderDao alarmReminderDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalNotificationScheduler(context, alarmReminderDao));
  }
}

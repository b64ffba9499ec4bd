/*
 * Gets the AlarmReminderDao from the QuizAppDatabase through DaoModule.provideAlarmReminderDao.
 * The database provider is resolved only when get runs. Reuse of the DAO comes from the
 * component's wrapping provider, not from this factory, which calls the module again on every get.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideAlarmReminderDao
 * inside a DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideAlarmReminderDaoFactory implements Factory<AlarmReminderDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideAlarmReminderDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AlarmReminderDao get() {
    // The database is looked up first, so any failure while opening it surfaces before the module
    // is called.
    return provideAlarmReminderDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideAlarmReminderDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideAlarmReminderDaoFactory(appDatabaseProvider);
  }

  public static AlarmReminderDao provideAlarmReminderDao(QuizAppDatabase appDatabase) {
    // A null DAO from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAlarmReminderDao(appDatabase));
  }
}

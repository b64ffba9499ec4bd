/*
 * Gets the AppSettingDao from the QuizAppDatabase through DaoModule.provideAppSettingDao. The
 * factory keeps only the database provider and resolves it on each get. Caching of the single DAO
 * happens in the component's wrapper, so calling this factory directly would produce a fresh
 * module call every time.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideAppSettingDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideAppSettingDaoFactory implements Factory<AppSettingDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideAppSettingDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppSettingDao get() {
    // The database provider is resolved before the module method runs, so the DAO is never
    // requested from an unresolved database.
    return provideAppSettingDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideAppSettingDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideAppSettingDaoFactory(appDatabaseProvider);
  }

  public static AppSettingDao provideAppSettingDao(QuizAppDatabase appDatabase) {
    // The module result is checked for null and a NullPointerException is thrown if it is missing.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAppSettingDao(appDatabase));
  }
}

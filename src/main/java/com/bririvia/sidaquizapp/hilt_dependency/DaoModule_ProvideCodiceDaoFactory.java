/*
 * Gets the CodiceDao from the QuizAppDatabase through DaoModule.provideCodiceDao. The factory
 * keeps just the database provider and resolves it on each get. The component's caching wrapper is
 * what limits the module call to one shared DAO.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.CodiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideCodiceDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideCodiceDaoFactory implements Factory<CodiceDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideCodiceDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CodiceDao get() {
    // The database is obtained before the module call, so any failure while opening it surfaces
    // here first.
    return provideCodiceDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideCodiceDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideCodiceDaoFactory(appDatabaseProvider);
  }

  public static CodiceDao provideCodiceDao(QuizAppDatabase appDatabase) {
    // A missing result from the module method fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideCodiceDao(appDatabase));
  }
}

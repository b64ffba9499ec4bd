/*
 * Yields a SchedaDao by taking the database from the stored provider and delegating to DaoModule's
 * provideSchedaDao. Nothing is fetched at construction, and the static provideSchedaDao lets a
 * caller that already holds a database skip the factory object.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.SchedaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideSchedaDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideSchedaDaoFactory implements Factory<SchedaDao> {
  /**
   * Resolved lazily inside get, one lookup per call.
   */
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideSchedaDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SchedaDao get() {
    return provideSchedaDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideSchedaDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideSchedaDaoFactory(appDatabaseProvider);
  }

  public static SchedaDao provideSchedaDao(QuizAppDatabase appDatabase) {
    // A null from the module becomes a NullPointerException here instead of a null SchedaDao
    // downstream.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideSchedaDao(appDatabase));
  }
}

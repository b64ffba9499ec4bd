/*
 * Gets the QuizDao from the QuizAppDatabase through DaoModule.provideQuizDao. Only the database
 * provider is kept, and it is resolved each time get runs. The component's caching wrapper is what
 * turns this into a single shared DAO.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.QuizDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideQuizDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideQuizDaoFactory implements Factory<QuizDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideQuizDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public QuizDao get() {
    // The database is resolved at request time, not when the factory is built.
    return provideQuizDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideQuizDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideQuizDaoFactory(appDatabaseProvider);
  }

  public static QuizDao provideQuizDao(QuizAppDatabase appDatabase) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideQuizDao(appDatabase));
  }
}

/*
 * Gets the BookDao from the QuizAppDatabase through DaoModule.provideBookDao. The database
 * provider is stored and resolved on every get. The component's caching wrapper turns these
 * repeated module calls into one shared DAO.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.BookDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideBookDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideBookDaoFactory implements Factory<BookDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideBookDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookDao get() {
    // The database is resolved at call time, so the factory can be built before the database
    // exists.
    return provideBookDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideBookDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideBookDaoFactory(appDatabaseProvider);
  }

  public static BookDao provideBookDao(QuizAppDatabase appDatabase) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideBookDao(appDatabase));
  }
}

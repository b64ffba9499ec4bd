/*
 * Gets the CorsoDao from the QuizAppDatabase through DaoModule.provideCorsoDao. The stored
 * database provider is resolved on every get. Only the component's caching provider makes the DAO
 * a shared instance.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.CorsoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideCorsoDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideCorsoDaoFactory implements Factory<CorsoDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideCorsoDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CorsoDao get() {
    // Resolves the database lazily, at the moment the DAO is requested.
    return provideCorsoDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideCorsoDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideCorsoDaoFactory(appDatabaseProvider);
  }

  public static CorsoDao provideCorsoDao(QuizAppDatabase appDatabase) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideCorsoDao(appDatabase));
  }
}

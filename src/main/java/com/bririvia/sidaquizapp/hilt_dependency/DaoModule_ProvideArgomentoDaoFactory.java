/*
 * Gets the ArgomentoDao from the QuizAppDatabase through DaoModule.provideArgomentoDao. Only the
 * database provider is stored, and it is read on each get. The component's caching wrapper ensures
 * the module method effectively runs once, even though this factory calls it on every get.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideArgomentoDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideArgomentoDaoFactory implements Factory<ArgomentoDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideArgomentoDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ArgomentoDao get() {
    // Resolves the database lazily at request time, not when the factory is built.
    return provideArgomentoDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideArgomentoDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideArgomentoDaoFactory(appDatabaseProvider);
  }

  public static ArgomentoDao provideArgomentoDao(QuizAppDatabase appDatabase) {
    // Fails with a NullPointerException if the module method returns null, so dependents never get
    // a null DAO.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideArgomentoDao(appDatabase));
  }
}

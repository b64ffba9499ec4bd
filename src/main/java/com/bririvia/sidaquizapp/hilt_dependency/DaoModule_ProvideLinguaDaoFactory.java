/*
 * Gets the LinguaDao from the QuizAppDatabase through DaoModule.provideLinguaDao. The factory
 * stores just the database provider and resolves it on each get. The single shared DAO comes from
 * the component caching this factory's result, not from anything stored here.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.LinguaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideLinguaDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideLinguaDaoFactory implements Factory<LinguaDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideLinguaDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LinguaDao get() {
    // The database is resolved first, so a failure while opening it appears before the module is
    // called.
    return provideLinguaDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideLinguaDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideLinguaDaoFactory(appDatabaseProvider);
  }

  public static LinguaDao provideLinguaDao(QuizAppDatabase appDatabase) {
    // Turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideLinguaDao(appDatabase));
  }
}

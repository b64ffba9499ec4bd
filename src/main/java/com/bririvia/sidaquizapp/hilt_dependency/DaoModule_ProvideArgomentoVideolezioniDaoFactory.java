/*
 * Gets the ArgomentoVideolezioniDao from the QuizAppDatabase through
 * DaoModule.provideArgomentoVideolezioniDao. This DAO also feeds the SynchronizerVideoViewed
 * binding in AppModule. The factory stores only the database provider and reads it on each get.
 * The component wraps the factory, so repeated requests share one DAO, although direct calls to
 * get would not.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls
 * provideArgomentoVideolezioniDao inside a DoubleCheck provider, so one instance lives as long as
 * the application.
 */
public final class DaoModule_ProvideArgomentoVideolezioniDaoFactory implements Factory<ArgomentoVideolezioniDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideArgomentoVideolezioniDaoFactory(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ArgomentoVideolezioniDao get() {
    // The database is fetched at request time, so building the factory never opens or creates the
    // database.
    return provideArgomentoVideolezioniDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideArgomentoVideolezioniDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideArgomentoVideolezioniDaoFactory(appDatabaseProvider);
  }

  public static ArgomentoVideolezioniDao provideArgomentoVideolezioniDao(
      QuizAppDatabase appDatabase) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideArgomentoVideolezioniDao(appDatabase));
  }
}

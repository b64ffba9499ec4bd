/*
 * Gets the CandidatoDao from the QuizAppDatabase through DaoModule.provideCandidatoDao. Only the
 * database provider is held, and it is read whenever get runs. Reuse of one DAO comes from the
 * caching provider the component puts around this factory.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideCandidatoDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideCandidatoDaoFactory implements Factory<CandidatoDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideCandidatoDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CandidatoDao get() {
    // Each call resolves the database again before asking the module for the DAO.
    return provideCandidatoDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideCandidatoDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideCandidatoDaoFactory(appDatabaseProvider);
  }

  public static CandidatoDao provideCandidatoDao(QuizAppDatabase appDatabase) {
    // A null from the module method is turned into a NullPointerException, so no consumer ever
    // sees a null DAO.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideCandidatoDao(appDatabase));
  }
}

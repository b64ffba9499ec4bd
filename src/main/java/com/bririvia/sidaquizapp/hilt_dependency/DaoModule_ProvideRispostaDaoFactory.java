/*
 * Hands out a RispostaDao by asking a QuizAppDatabase provider for the database and passing it to
 * the provideRispostaDao method on DaoModule's INSTANCE. The constructor and create only store the
 * provider, so no database is requested until get first runs.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.RispostaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideRispostaDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideRispostaDaoFactory implements Factory<RispostaDao> {
  /**
   * Read on every get and never at construction, so building the factory touches no database.
   */
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideRispostaDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RispostaDao get() {
    return provideRispostaDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideRispostaDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideRispostaDaoFactory(appDatabaseProvider);
  }

  public static RispostaDao provideRispostaDao(QuizAppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null DAO.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideRispostaDao(appDatabase));
  }
}

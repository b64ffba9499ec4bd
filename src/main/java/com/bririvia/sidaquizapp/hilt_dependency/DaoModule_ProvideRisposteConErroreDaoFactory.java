/*
 * Produces a RisposteConErroreDao by resolving the QuizAppDatabase through its provider and
 * passing it to DaoModule's provideRisposteConErroreDao. The static create and the public
 * constructor do the same thing, storing the provider so the lookup waits until get.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideRisposteConErroreDao
 * inside a DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideRisposteConErroreDaoFactory implements Factory<RisposteConErroreDao> {
  /**
   * The only state. Each get asks it again, and whether that returns the same database depends on
   * how the provider itself is scoped.
   */
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideRisposteConErroreDaoFactory(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RisposteConErroreDao get() {
    return provideRisposteConErroreDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideRisposteConErroreDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideRisposteConErroreDaoFactory(appDatabaseProvider);
  }

  public static RisposteConErroreDao provideRisposteConErroreDao(QuizAppDatabase appDatabase) {
    // Fails fast with a NullPointerException when the module yields null rather than letting a
    // null DAO be injected.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideRisposteConErroreDao(appDatabase));
  }
}

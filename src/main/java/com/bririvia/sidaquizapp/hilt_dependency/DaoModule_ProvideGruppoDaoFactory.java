/*
 * Gets the GruppoDao from the QuizAppDatabase through DaoModule.provideGruppoDao. Only the
 * database provider is stored, and it is resolved on every get. A single shared DAO results only
 * because the component caches what this factory returns.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.GruppoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideGruppoDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideGruppoDaoFactory implements Factory<GruppoDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideGruppoDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GruppoDao get() {
    // The database is fetched lazily here, not when the factory is constructed.
    return provideGruppoDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideGruppoDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideGruppoDaoFactory(appDatabaseProvider);
  }

  public static GruppoDao provideGruppoDao(QuizAppDatabase appDatabase) {
    // Rejects a null module result with a NullPointerException so the graph never holds a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideGruppoDao(appDatabase));
  }
}

/*
 * Gets the DomandaDao from the QuizAppDatabase through DaoModule.provideDomandaDao. The factory
 * holds only the database provider and reads it whenever get is called. Sharing of the DAO depends
 * on the component wrapping this factory in its caching provider.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.DomandaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideDomandaDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideDomandaDaoFactory implements Factory<DomandaDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideDomandaDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DomandaDao get() {
    // The database provider is read on each call, before the DAO is requested from the module.
    return provideDomandaDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideDomandaDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideDomandaDaoFactory(appDatabaseProvider);
  }

  public static DomandaDao provideDomandaDao(QuizAppDatabase appDatabase) {
    // A null DAO from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideDomandaDao(appDatabase));
  }
}

/*
 * Gets the ListatoDao from the QuizAppDatabase through DaoModule.provideListatoDao. Only the
 * database provider is held, and it is read on every get. Reuse of one DAO depends on the caching
 * provider the component places around this factory.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.ListatoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideListatoDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideListatoDaoFactory implements Factory<ListatoDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideListatoDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ListatoDao get() {
    // The database is resolved at request time, so building the factory has no effect on the
    // database.
    return provideListatoDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideListatoDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideListatoDaoFactory(appDatabaseProvider);
  }

  public static ListatoDao provideListatoDao(QuizAppDatabase appDatabase) {
    // A null result from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideListatoDao(appDatabase));
  }
}

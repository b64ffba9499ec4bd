/*
 * Gets the DomandaConErroreDao from the QuizAppDatabase through
 * DaoModule.provideDomandeConErroreDao. The factory and module method use the plural name while
 * the DAO type is singular, so searches must try both forms. The database provider is resolved on
 * each get. The component's caching wrapper keeps one DAO.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideDomandeConErroreDao
 * inside a DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideDomandeConErroreDaoFactory implements Factory<DomandaConErroreDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideDomandeConErroreDaoFactory(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DomandaConErroreDao get() {
    // Resolves the database at request time, then passes it to the module method.
    return provideDomandeConErroreDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideDomandeConErroreDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideDomandeConErroreDaoFactory(appDatabaseProvider);
  }

  public static DomandaConErroreDao provideDomandeConErroreDao(QuizAppDatabase appDatabase) {
    // A null from the module method throws a NullPointerException instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideDomandeConErroreDao(appDatabase));
  }
}

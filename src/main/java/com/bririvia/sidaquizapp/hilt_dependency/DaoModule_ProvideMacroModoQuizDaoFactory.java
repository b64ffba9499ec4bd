/*
 * Gets the MacroModoQuizDao from the QuizAppDatabase through DaoModule.provideMacroModoQuizDao.
 * The database provider is stored unresolved and read each time get runs. The component wraps this
 * factory in a caching provider, which keeps one DAO shared across all requests.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideMacroModoQuizDao
 * inside a DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideMacroModoQuizDaoFactory implements Factory<MacroModoQuizDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideMacroModoQuizDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MacroModoQuizDao get() {
    // Each call resolves the database again before handing it to the module method.
    return provideMacroModoQuizDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideMacroModoQuizDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideMacroModoQuizDaoFactory(appDatabaseProvider);
  }

  public static MacroModoQuizDao provideMacroModoQuizDao(QuizAppDatabase appDatabase) {
    // A NullPointerException is thrown here if the module method returns null, so dependents never
    // receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideMacroModoQuizDao(appDatabase));
  }
}

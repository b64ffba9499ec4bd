/*
 * Gets the NotificaFunzionalitaDao from the QuizAppDatabase through
 * DaoModule.provideNotificaFunzionalitaDao. The factory keeps only the database provider and
 * resolves it whenever get is called. The component caches the first result in its wrapping
 * provider. Calling get on this factory directly would run the module method again each time.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls
 * provideNotificaFunzionalitaDao inside a DoubleCheck provider, so one instance lives as long as
 * the application.
 */
public final class DaoModule_ProvideNotificaFunzionalitaDaoFactory implements Factory<NotificaFunzionalitaDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideNotificaFunzionalitaDaoFactory(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificaFunzionalitaDao get() {
    // The database is obtained lazily at this point, so constructing the factory never touches it.
    return provideNotificaFunzionalitaDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideNotificaFunzionalitaDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideNotificaFunzionalitaDaoFactory(appDatabaseProvider);
  }

  public static NotificaFunzionalitaDao provideNotificaFunzionalitaDao(
      QuizAppDatabase appDatabase) {
    // A null from the module method fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideNotificaFunzionalitaDao(appDatabase));
  }
}

/*
 * Gets the AutoscuolaDao from the QuizAppDatabase through DaoModule.provideAutoscuolaDao. The
 * single database provider is read each time get runs. Sharing of one DAO instance relies on the
 * component's caching provider around this factory, not on any state kept here.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideAutoscuolaDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideAutoscuolaDaoFactory implements Factory<AutoscuolaDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideAutoscuolaDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AutoscuolaDao get() {
    // Resolves the database first, then passes it to the module method.
    return provideAutoscuolaDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideAutoscuolaDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideAutoscuolaDaoFactory(appDatabaseProvider);
  }

  public static AutoscuolaDao provideAutoscuolaDao(QuizAppDatabase appDatabase) {
    // A NullPointerException is thrown here if the module method returns null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAutoscuolaDao(appDatabase));
  }
}

/*
 * Gets the LezioneDao from the QuizAppDatabase through DaoModule.provideLezioneDao. The database
 * provider is read whenever get runs. The component's caching provider around this factory ensures
 * repeated requests share one DAO.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.LezioneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideLezioneDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideLezioneDaoFactory implements Factory<LezioneDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideLezioneDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LezioneDao get() {
    // Each call resolves the database again and then asks the module for the DAO.
    return provideLezioneDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideLezioneDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideLezioneDaoFactory(appDatabaseProvider);
  }

  public static LezioneDao provideLezioneDao(QuizAppDatabase appDatabase) {
    // If the module method yields null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideLezioneDao(appDatabase));
  }
}

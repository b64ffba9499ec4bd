/*
 * Gets the PodcastDao from the QuizAppDatabase through DaoModule.providePodcastDao. The stored
 * database provider is resolved on every get. Sharing one DAO depends on the component's caching
 * provider around this factory.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.PodcastDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls providePodcastDao inside a
 * DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvidePodcastDaoFactory implements Factory<PodcastDao> {
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvidePodcastDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PodcastDao get() {
    // Resolves the database first, then asks the module for the DAO.
    return providePodcastDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvidePodcastDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvidePodcastDaoFactory(appDatabaseProvider);
  }

  public static PodcastDao providePodcastDao(QuizAppDatabase appDatabase) {
    // A null module result is rejected with a NullPointerException instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providePodcastDao(appDatabase));
  }
}

/*
 * Supplies a VideolezioneDao: get pulls the QuizAppDatabase from its provider and hands it to
 * DaoModule's provideVideolezioneDao. The same pattern serves every DAO in this package, and only
 * the module method and returned type differ.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in DaoModule: the component calls provideVideolezioneDao inside
 * a DoubleCheck provider, so one instance lives as long as the application.
 */
public final class DaoModule_ProvideVideolezioneDaoFactory implements Factory<VideolezioneDao> {
  /**
   * Kept as a provider, not a database, so the lookup happens at get time rather than when the
   * factory is built.
   */
  private final Provider<QuizAppDatabase> appDatabaseProvider;

  public DaoModule_ProvideVideolezioneDaoFactory(Provider<QuizAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VideolezioneDao get() {
    return provideVideolezioneDao(appDatabaseProvider.get());
  }

  public static DaoModule_ProvideVideolezioneDaoFactory create(
      Provider<QuizAppDatabase> appDatabaseProvider) {
    return new DaoModule_ProvideVideolezioneDaoFactory(appDatabaseProvider);
  }

  public static VideolezioneDao provideVideolezioneDao(QuizAppDatabase appDatabase) {
    // Rejects a null module result with a NullPointerException, so injected VideolezioneDao fields
    // are never null.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideVideolezioneDao(appDatabase));
  }
}

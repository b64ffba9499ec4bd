/*
 * Builds a DatabaseCleaner around the QuizAppDatabase from databaseProvider. get() resolves the
 * database at call time and hands it to UtilsModule.provideDatabaseCleaner via the static
 * provideDatabaseCleaner, which rejects a null result. A new cleaner is built on each request, and
 * it receives whatever database databaseProvider yields at that moment.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideDatabaseCleaner again.
 */
public final class UtilsModule_ProvideDatabaseCleanerFactory implements Factory<DatabaseCleaner> {
  private final Provider<QuizAppDatabase> databaseProvider;

  public UtilsModule_ProvideDatabaseCleanerFactory(Provider<QuizAppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseCleaner get() {
    return provideDatabaseCleaner(databaseProvider.get());
  }

  public static UtilsModule_ProvideDatabaseCleanerFactory create(
      Provider<QuizAppDatabase> databaseProvider) {
    return new UtilsModule_ProvideDatabaseCleanerFactory(databaseProvider);
  }

  public static DatabaseCleaner provideDatabaseCleaner(QuizAppDatabase database) {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideDatabaseCleaner(database));
  }
}

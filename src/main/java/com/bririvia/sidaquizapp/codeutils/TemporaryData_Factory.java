/*
 * Builds TemporaryData objects for Dagger from a QuizAppPreferences and a CacheUtils. Both come
 * from the providers the factory keeps after construction. create wraps the two providers in a
 * factory, and get resolves both dependencies on every call before handing them to newInstance.
 */
package com.bririvia.sidaquizapp.codeutils;

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils;
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TemporaryData_Factory implements Factory<TemporaryData> {
  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  public TemporaryData_Factory(Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
  }

  @Override
  public TemporaryData get() {
    // Each call asks both providers again and builds a new TemporaryData. Any sharing of the
    // dependencies depends on the providers passed in.
    return newInstance(quizAppPreferencesProvider.get(), cacheUtilsProvider.get());
  }

  public static TemporaryData_Factory create(
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    return new TemporaryData_Factory(quizAppPreferencesProvider, cacheUtilsProvider);
  }

  /**
   * Static, so a TemporaryData can be built from dependencies already at hand, without a factory.
   */
  public static TemporaryData newInstance(QuizAppPreferences quizAppPreferences,
      CacheUtils cacheUtils) {
    return new TemporaryData(quizAppPreferences, cacheUtils);
  }
}

/*
 * Builds a TimestampCheckUpdate from the QuizAppPreferences given by quizAppPreferencesProvider.
 * get() resolves the preferences only when called and forwards them to
 * UtilsModule.provideTimestampCheckUpdate through the static provideTimestampCheckUpdate. A null
 * from the module throws instead of being injected.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.codeutils.update.TimestampCheckUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideTimestampCheckUpdate
 * again.
 */
public final class UtilsModule_ProvideTimestampCheckUpdateFactory implements Factory<TimestampCheckUpdate> {
  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  public UtilsModule_ProvideTimestampCheckUpdateFactory(
      Provider<QuizAppPreferences> quizAppPreferencesProvider) {
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
  }

  @Override
  public TimestampCheckUpdate get() {
    // No instance is kept, so each call asks the provider again and runs the module method again.
    return provideTimestampCheckUpdate(quizAppPreferencesProvider.get());
  }

  public static UtilsModule_ProvideTimestampCheckUpdateFactory create(
      Provider<QuizAppPreferences> quizAppPreferencesProvider) {
    return new UtilsModule_ProvideTimestampCheckUpdateFactory(quizAppPreferencesProvider);
  }

  public static TimestampCheckUpdate provideTimestampCheckUpdate(
      QuizAppPreferences quizAppPreferences) {
    // checkNotNullFromProvides returns the value unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideTimestampCheckUpdate(quizAppPreferences));
  }
}

/*
 * Supplies QuizAppPreferences from the application Context. get() resolves the Context, and
 * provideQuizAppPreferences forwards it to AppModule.INSTANCE, throwing NullPointerException if
 * the module returns null.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideQuizAppPreferences again.
 * Qualified parameters: appContext ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideQuizAppPreferencesFactory implements Factory<QuizAppPreferences> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideQuizAppPreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public QuizAppPreferences get() {
    // Each call yields the result of a fresh module call. Consumers such as LogoutManager and
    // ParallelLoadingDependency therefore do not share a preferences object through this factory.
    return provideQuizAppPreferences(appContextProvider.get());
  }

  public static AppModule_ProvideQuizAppPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideQuizAppPreferencesFactory(appContextProvider);
  }

  public static QuizAppPreferences provideQuizAppPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideQuizAppPreferences(appContext));
  }
}

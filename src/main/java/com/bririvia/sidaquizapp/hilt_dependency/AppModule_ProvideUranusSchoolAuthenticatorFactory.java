/*
 * Produces the UranusSchoolApi binding by giving a UranusApi and the QuizAppPreferences to
 * AppModule.provideUranusSchoolAuthenticator. Both inputs are held as providers and resolved on
 * each call to get. The component obtains the factory through create. The static method lets
 * generated code skip the factory when it already has both arguments.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApi;
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideUranusSchoolAuthenticator
 * again.
 */
public final class AppModule_ProvideUranusSchoolAuthenticatorFactory implements Factory<UranusSchoolApi> {
  /**
   * Stored unresolved, so building this factory never triggers creation of the UranusApi.
   */
  private final Provider<UranusApi> uranusApiProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  public AppModule_ProvideUranusSchoolAuthenticatorFactory(Provider<UranusApi> uranusApiProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider) {
    this.uranusApiProvider = uranusApiProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
  }

  @Override
  public UranusSchoolApi get() {
    // Both providers are resolved on every request, so each new UranusSchoolApi is built from
    // whatever instances the providers hand out at that moment.
    return provideUranusSchoolAuthenticator(uranusApiProvider.get(), quizAppPreferencesProvider.get());
  }

  public static AppModule_ProvideUranusSchoolAuthenticatorFactory create(
      Provider<UranusApi> uranusApiProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider) {
    return new AppModule_ProvideUranusSchoolAuthenticatorFactory(uranusApiProvider, quizAppPreferencesProvider);
  }

  public static UranusSchoolApi provideUranusSchoolAuthenticator(UranusApi uranusApi,
      QuizAppPreferences quizAppPreferences) {
    // A null result from the module method throws a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUranusSchoolAuthenticator(uranusApi, quizAppPreferences));
  }
}

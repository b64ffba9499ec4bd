/*
 * Builds the MobileMgr OkHttpClient from QuizAppPreferences and the application Context through
 * MobileMgrModules' provideOkHttpClientMobileMgr. This client is the base of the MobileMgr chain:
 * the Retrofit factory in this package wraps it, and the RetroService and RetrofitMobileMgr built
 * on top inherit whatever the client is configured with.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Binding scoped {@code @Singleton} in MobileMgrModules: the component calls
 * provideOkHttpClientMobileMgr inside a DoubleCheck provider, so one instance lives as long as the
 * application. The binding carries the qualifier {@code @Named("MobileMgr")}. Qualified parameters:
 * appContext ({@code @ApplicationContext}).
 */
public final class MobileMgrModules_ProvideOkHttpClientMobileMgrFactory implements Factory<OkHttpClient> {
  /**
   * First argument; preferences handed to the module when the client is built.
   */
  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  /**
   * Second argument, the application-level Context.
   */
  private final Provider<Context> appContextProvider;

  public MobileMgrModules_ProvideOkHttpClientMobileMgrFactory(
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<Context> appContextProvider) {
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Preferences are resolved before the Context, following Java's left-to-right argument
    // evaluation.
    return provideOkHttpClientMobileMgr(quizAppPreferencesProvider.get(), appContextProvider.get());
  }

  public static MobileMgrModules_ProvideOkHttpClientMobileMgrFactory create(
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<Context> appContextProvider) {
    return new MobileMgrModules_ProvideOkHttpClientMobileMgrFactory(quizAppPreferencesProvider, appContextProvider);
  }

  public static OkHttpClient provideOkHttpClientMobileMgr(QuizAppPreferences quizAppPreferences,
      Context appContext) {
    // Both values pass straight to the module; a null client raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MobileMgrModules.INSTANCE.provideOkHttpClientMobileMgr(quizAppPreferences, appContext));
  }
}

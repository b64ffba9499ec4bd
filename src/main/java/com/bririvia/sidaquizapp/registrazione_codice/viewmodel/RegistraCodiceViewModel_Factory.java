/*
 * Builds RegistraCodiceViewModel instances for Dagger from seven providers, one per constructor
 * argument. The constructor and create() only store the providers, and nothing is resolved until
 * get(). get() then asks every provider for a value and hands the seven values to newInstance,
 * which calls the view-model constructor.
 */
package com.bririvia.sidaquizapp.registrazione_codice.viewmodel;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner;
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.LoginUtils;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistraCodiceViewModel_Factory implements Factory<RegistraCodiceViewModel> {
  private final Provider<ParallelLoadingDependency> parallelLoadingDependencyProvider;

  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  private final Provider<DatabaseCleaner> databaseCleanerProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  /**
   * Storing providers instead of values delays creating any dependency until a view model is
   * actually requested.
   */
  public RegistraCodiceViewModel_Factory(
      Provider<ParallelLoadingDependency> parallelLoadingDependencyProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<DatabaseCleaner> databaseCleanerProvider, Provider<LoginUtils> loginUtilsProvider) {
    this.parallelLoadingDependencyProvider = parallelLoadingDependencyProvider;
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
    this.databaseCleanerProvider = databaseCleanerProvider;
    this.loginUtilsProvider = loginUtilsProvider;
  }

  @Override
  public RegistraCodiceViewModel get() {
    // Each provider is called once per get(), in constructor-argument order, so every request
    // yields a new RegistraCodiceViewModel. Whether its dependencies are new objects or shared
    // ones is left to the scope of each provider.
    return newInstance(parallelLoadingDependencyProvider.get(), temporaryLoginManagerItfProvider.get(), quizAppPreferencesProvider.get(), sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get(), databaseCleanerProvider.get(), loginUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory; the parameter order
   * must match the constructor's.
   */
  public static RegistraCodiceViewModel_Factory create(
      Provider<ParallelLoadingDependency> parallelLoadingDependencyProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<DatabaseCleaner> databaseCleanerProvider, Provider<LoginUtils> loginUtilsProvider) {
    return new RegistraCodiceViewModel_Factory(parallelLoadingDependencyProvider, temporaryLoginManagerItfProvider, quizAppPreferencesProvider, sessionUserRetrieverProvider, retrofitMobileMgrProvider, databaseCleanerProvider, loginUtilsProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies. Adding or reordering a
   * RegistraCodiceViewModel constructor parameter needs matching changes here, in get(), and in
   * the factory's fields and constructor.
   */
  public static RegistraCodiceViewModel newInstance(
      ParallelLoadingDependency parallelLoadingDependency,
      TemporaryLoginManagerItf temporaryLoginManagerItf, QuizAppPreferences quizAppPreferences,
      SessionUserRetriever sessionUserRetriever, RetrofitMobileMgr retrofitMobileMgr,
      DatabaseCleaner databaseCleaner, LoginUtils loginUtils) {
    return new RegistraCodiceViewModel(parallelLoadingDependency, temporaryLoginManagerItf, quizAppPreferences, sessionUserRetriever, retrofitMobileMgr, databaseCleaner, loginUtils);
  }
}

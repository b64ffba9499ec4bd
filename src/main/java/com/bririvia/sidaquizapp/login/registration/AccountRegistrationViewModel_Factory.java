/*
 * Builds AccountRegistrationViewModel objects for Dagger from five dependency providers. create
 * wraps the providers in a factory. Each get call asks every provider for a value and hands the
 * results to newInstance, which calls the view model constructor directly. Each get call yields a
 * new view model. Whether its dependencies are shared between view models depends only on how the
 * supplied providers behave.
 */
package com.bririvia.sidaquizapp.login.registration;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.LoginUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountRegistrationViewModel_Factory implements Factory<AccountRegistrationViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  private final Provider<DatabaseCleaner> databaseCleanerProvider;

  public AccountRegistrationViewModel_Factory(
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<LoginUtils> loginUtilsProvider, Provider<DatabaseCleaner> databaseCleanerProvider) {
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.loginUtilsProvider = loginUtilsProvider;
    this.databaseCleanerProvider = databaseCleanerProvider;
  }

  @Override
  public AccountRegistrationViewModel get() {
    // Providers are queried on every call, in the constructor's parameter order. If the view
    // model's constructor changes, this argument list and newInstance must change with it.
    return newInstance(temporaryLoginManagerItfProvider.get(), retrofitMobileMgrProvider.get(), quizAppPreferencesProvider.get(), loginUtilsProvider.get(), databaseCleanerProvider.get());
  }

  /**
   * Static entry point with no argument checks. A null provider is only noticed when get
   * dereferences it.
   */
  public static AccountRegistrationViewModel_Factory create(
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<LoginUtils> loginUtilsProvider, Provider<DatabaseCleaner> databaseCleanerProvider) {
    return new AccountRegistrationViewModel_Factory(temporaryLoginManagerItfProvider, retrofitMobileMgrProvider, quizAppPreferencesProvider, loginUtilsProvider, databaseCleanerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers
   * entirely.
   */
  public static AccountRegistrationViewModel newInstance(
      TemporaryLoginManagerItf temporaryLoginManagerItf, RetrofitMobileMgr retrofitMobileMgr,
      QuizAppPreferences quizAppPreferences, LoginUtils loginUtils,
      DatabaseCleaner databaseCleaner) {
    return new AccountRegistrationViewModel(temporaryLoginManagerItf, retrofitMobileMgr, quizAppPreferences, loginUtils, databaseCleaner);
  }
}

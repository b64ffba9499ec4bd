/*
 * Builds LoginViewModel objects for Dagger from five dependency providers, including a
 * CandidatoDao. create wraps the providers in a factory. Each get call resolves every provider and
 * passes the values to newInstance, which calls the LoginViewModel constructor. Every get returns
 * a new view model. Sharing of the underlying dependencies is decided by the providers themselves.
 */
package com.bririvia.sidaquizapp.login.viewmodel;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao;
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.shared.LoginUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Held as providers so that resolving the DAO and the other dependencies is deferred until a
   * view model is requested.
   */
  private final Provider<CandidatoDao> candidatoDaoProvider;

  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<DatabaseCleaner> databaseCleanerProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  public LoginViewModel_Factory(Provider<CandidatoDao> candidatoDaoProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<DatabaseCleaner> databaseCleanerProvider,
      Provider<LoginUtils> loginUtilsProvider) {
    this.candidatoDaoProvider = candidatoDaoProvider;
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.databaseCleanerProvider = databaseCleanerProvider;
    this.loginUtilsProvider = loginUtilsProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order follows LoginViewModel's constructor: DatabaseCleaner comes before LoginUtils
    // here, unlike the registration view model's order.
    return newInstance(candidatoDaoProvider.get(), temporaryLoginManagerItfProvider.get(), quizAppPreferencesProvider.get(), databaseCleanerProvider.get(), loginUtilsProvider.get());
  }

  /**
   * Plain static constructor wrapper that performs no validation of the providers.
   */
  public static LoginViewModel_Factory create(Provider<CandidatoDao> candidatoDaoProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<DatabaseCleaner> databaseCleanerProvider,
      Provider<LoginUtils> loginUtilsProvider) {
    return new LoginViewModel_Factory(candidatoDaoProvider, temporaryLoginManagerItfProvider, quizAppPreferencesProvider, databaseCleanerProvider, loginUtilsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers.
   */
  public static LoginViewModel newInstance(CandidatoDao candidatoDao,
      TemporaryLoginManagerItf temporaryLoginManagerItf, QuizAppPreferences quizAppPreferences,
      DatabaseCleaner databaseCleaner, LoginUtils loginUtils) {
    return new LoginViewModel(candidatoDao, temporaryLoginManagerItf, quizAppPreferences, databaseCleaner, loginUtils);
  }
}

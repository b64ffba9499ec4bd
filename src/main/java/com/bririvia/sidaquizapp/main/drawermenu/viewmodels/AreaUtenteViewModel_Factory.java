/*
 * Builds AreaUtenteViewModel instances for Dagger from ten dependency providers. The constructor,
 * or the static create, only stores the providers. Each get() call then asks every provider for a
 * value in a fixed order and passes the results to newInstance, which calls the view model
 * constructor directly. The argument order in get, newInstance and the view model constructor must
 * stay aligned. Adding, removing or reordering a constructor parameter therefore means changing
 * the fields, constructor, create, get and newInstance together.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.main.logic.LogoutManager;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.LoginUtils;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AreaUtenteViewModel_Factory implements Factory<AreaUtenteViewModel> {
  /**
   * Each field holds a provider, not a dependency, so resolution waits until get and repeats on
   * every call. Whether a provider hands back a shared or a fresh object is up to its own binding.
   */
  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<ProfilePicManager> profilePicManagerProvider;

  private final Provider<SheetComunicatorManager> sheetComunicatorManagerProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<ParallelLoadingDependency> parallelLoadingDependencyProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  /**
   * Stores the providers without calling any of them, so building the factory does not build any
   * dependency.
   */
  public AreaUtenteViewModel_Factory(Provider<LogoutManager> logoutManagerProvider,
      Provider<ProfilePicManager> profilePicManagerProvider,
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<AppSettingDao> appSettingDaoProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<ParallelLoadingDependency> parallelLoadingDependencyProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<LoginUtils> loginUtilsProvider) {
    this.logoutManagerProvider = logoutManagerProvider;
    this.profilePicManagerProvider = profilePicManagerProvider;
    this.sheetComunicatorManagerProvider = sheetComunicatorManagerProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.parallelLoadingDependencyProvider = parallelLoadingDependencyProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.loginUtilsProvider = loginUtilsProvider;
  }

  @Override
  public AreaUtenteViewModel get() {
    // Resolves the ten providers left to right and builds a new view model on every call. All
    // arguments are evaluated first, so a provider that throws stops the call before the view
    // model constructor runs.
    return newInstance(logoutManagerProvider.get(), profilePicManagerProvider.get(), sheetComunicatorManagerProvider.get(), appSettingDaoProvider.get(), sessionUserRetrieverProvider.get(), parallelLoadingDependencyProvider.get(), quizAppPreferencesProvider.get(), retrofitMobileMgrProvider.get(), temporaryLoginManagerItfProvider.get(), loginUtilsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static AreaUtenteViewModel_Factory create(Provider<LogoutManager> logoutManagerProvider,
      Provider<ProfilePicManager> profilePicManagerProvider,
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<AppSettingDao> appSettingDaoProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<ParallelLoadingDependency> parallelLoadingDependencyProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<LoginUtils> loginUtilsProvider) {
    return new AreaUtenteViewModel_Factory(logoutManagerProvider, profilePicManagerProvider, sheetComunicatorManagerProvider, appSettingDaoProvider, sessionUserRetrieverProvider, parallelLoadingDependencyProvider, quizAppPreferencesProvider, retrofitMobileMgrProvider, temporaryLoginManagerItfProvider, loginUtilsProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, without touching any provider.
   * It passes them by position, in the order the view model constructor declares them.
   */
  public static AreaUtenteViewModel newInstance(LogoutManager logoutManager,
      ProfilePicManager profilePicManager, SheetComunicatorManager sheetComunicatorManager,
      AppSettingDao appSettingDao, SessionUserRetriever sessionUserRetriever,
      ParallelLoadingDependency parallelLoadingDependency,
      QuizAppPreferences quizAppPreferences, RetrofitMobileMgr retrofitMobileMgr,
      TemporaryLoginManagerItf temporaryLoginManagerItf, LoginUtils loginUtils) {
    return new AreaUtenteViewModel(logoutManager, profilePicManager, sheetComunicatorManager, appSettingDao, sessionUserRetriever, parallelLoadingDependency, quizAppPreferences, retrofitMobileMgr, temporaryLoginManagerItf, loginUtils);
  }
}

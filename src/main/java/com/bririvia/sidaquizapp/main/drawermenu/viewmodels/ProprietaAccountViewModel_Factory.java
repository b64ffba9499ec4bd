/*
 * Builds ProprietaAccountViewModel instances for Dagger from five dependency providers. The
 * constructor or create stores the providers. get resolves each provider in declaration order and
 * passes the results to newInstance, which invokes the view model constructor. Fields,
 * constructor, create, get and newInstance all list the dependencies in the same order, so any
 * change to the view model's parameters must be repeated in each of them.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.main.logic.LogoutManager;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.LoginUtils;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProprietaAccountViewModel_Factory implements Factory<ProprietaAccountViewModel> {
  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until get runs.
   */
  public ProprietaAccountViewModel_Factory(
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<LogoutManager> logoutManagerProvider, Provider<LoginUtils> loginUtilsProvider) {
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.loginUtilsProvider = loginUtilsProvider;
  }

  @Override
  public ProprietaAccountViewModel get() {
    // Every call resolves all five providers again and returns a distinct view model. If any
    // provider throws, the view model constructor is never reached.
    return newInstance(temporaryLoginManagerItfProvider.get(), sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get(), logoutManagerProvider.get(), loginUtilsProvider.get());
  }

  public static ProprietaAccountViewModel_Factory create(
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<LogoutManager> logoutManagerProvider, Provider<LoginUtils> loginUtilsProvider) {
    return new ProprietaAccountViewModel_Factory(temporaryLoginManagerItfProvider, sessionUserRetrieverProvider, retrofitMobileMgrProvider, logoutManagerProvider, loginUtilsProvider);
  }

  /**
   * Skips the providers and builds the view model from objects the caller already holds, passing
   * them by position.
   */
  public static ProprietaAccountViewModel newInstance(
      TemporaryLoginManagerItf temporaryLoginManagerItf,
      SessionUserRetriever sessionUserRetriever, RetrofitMobileMgr retrofitMobileMgr,
      LogoutManager logoutManager, LoginUtils loginUtils) {
    return new ProprietaAccountViewModel(temporaryLoginManagerItf, sessionUserRetriever, retrofitMobileMgr, logoutManager, loginUtils);
  }
}

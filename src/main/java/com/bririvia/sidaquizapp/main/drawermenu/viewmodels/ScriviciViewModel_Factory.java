/*
 * Builds ScriviciViewModel instances for Dagger from two providers, one for SessionUserRetriever
 * and one for AppSettingDao. The constructor or create stores them. get resolves both and passes
 * them to newInstance, which calls the view model constructor. The parameter order has to match
 * across all of these methods.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriviciViewModel_Factory implements Factory<ScriviciViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  public ScriviciViewModel_Factory(Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  @Override
  public ScriviciViewModel get() {
    // Resolves both providers anew on each call and returns a fresh view model.
    return newInstance(sessionUserRetrieverProvider.get(), appSettingDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static ScriviciViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    return new ScriviciViewModel_Factory(sessionUserRetrieverProvider, appSettingDaoProvider);
  }

  public static ScriviciViewModel newInstance(SessionUserRetriever sessionUserRetriever,
      AppSettingDao appSettingDao) {
    return new ScriviciViewModel(sessionUserRetriever, appSettingDao);
  }
}

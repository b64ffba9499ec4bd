/*
 * Builds SidaMessengerViewModel instances for Dagger: the factory stores three providers, and each
 * get() call takes one value from each provider and passes them in constructor order to
 * newInstance, which calls the view-model constructor. create() wraps the providers in a new
 * factory.
 */
package com.bririvia.sidaquizapp.messenger.viewmodel;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SidaMessengerViewModel_Factory implements Factory<SidaMessengerViewModel> {
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  public SidaMessengerViewModel_Factory(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.notificaFunzionalitaDaoProvider = notificaFunzionalitaDaoProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  @Override
  public SidaMessengerViewModel get() {
    // Each call asks all three providers again and builds a new view model, so whether the
    // dependencies are shared or new depends on each provider's scope.
    return newInstance(sessionUserRetrieverProvider.get(), notificaFunzionalitaDaoProvider.get(), appSettingDaoProvider.get());
  }

  public static SidaMessengerViewModel_Factory create(
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    return new SidaMessengerViewModel_Factory(sessionUserRetrieverProvider, notificaFunzionalitaDaoProvider, appSettingDaoProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already resolved; its argument
   * order must match the view-model constructor.
   */
  public static SidaMessengerViewModel newInstance(
      SessionUserRetriever sessionUserRetriever, NotificaFunzionalitaDao notificaFunzionalitaDao,
      AppSettingDao appSettingDao) {
    return new SidaMessengerViewModel(sessionUserRetriever, notificaFunzionalitaDao, appSettingDao);
  }
}

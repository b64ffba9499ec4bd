/*
 * Builds AgendaViewModel objects for Dagger from five providers. The constructor and create() only
 * store the providers. Each get() asks every provider for one value and passes them to
 * newInstance, which constructs a new AgendaViewModel on every call. The factory keeps no instance
 * between calls, so whether two view models share a dependency depends only on how the supplied
 * providers behave.
 */
package com.bririvia.sidaquizapp.main.agenda;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AgendaViewModel_Factory implements Factory<AgendaViewModel> {
  /**
   * Providers are held instead of values, so each dependency is resolved when get() runs, not when
   * the factory is built.
   */
  private final Provider<AgendaWithUranus> agendaWithUranusProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  private final Provider<LocalNotificationScheduler> localNotificationSchedulerProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  public AgendaViewModel_Factory(Provider<AgendaWithUranus> agendaWithUranusProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    this.agendaWithUranusProvider = agendaWithUranusProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.tokenAPIProvider = tokenAPIProvider;
    this.localNotificationSchedulerProvider = localNotificationSchedulerProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  @Override
  public AgendaViewModel get() {
    // Providers are asked for values from left to right, in the same order as newInstance's
    // parameters, so an exception from an earlier provider stops the later ones from being
    // queried.
    return newInstance(agendaWithUranusProvider.get(), sessionUserRetrieverProvider.get(), tokenAPIProvider.get(), localNotificationSchedulerProvider.get(), appSettingDaoProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a fresh factory each
   * time.
   */
  public static AgendaViewModel_Factory create(
      Provider<AgendaWithUranus> agendaWithUranusProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    return new AgendaViewModel_Factory(agendaWithUranusProvider, sessionUserRetrieverProvider, tokenAPIProvider, localNotificationSchedulerProvider, appSettingDaoProvider);
  }

  /**
   * Lets callers build the view model directly from dependencies they have already resolved,
   * without going through providers.
   */
  public static AgendaViewModel newInstance(AgendaWithUranus agendaWithUranus,
      SessionUserRetriever sessionUserRetriever, RetrofitTokenCall tokenAPI,
      LocalNotificationScheduler localNotificationScheduler, AppSettingDao appSettingDao) {
    return new AgendaViewModel(agendaWithUranus, sessionUserRetriever, tokenAPI, localNotificationScheduler, appSettingDao);
  }
}

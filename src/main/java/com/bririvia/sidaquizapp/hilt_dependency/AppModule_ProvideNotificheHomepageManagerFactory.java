/*
 * Supplies NotificheHomepageManager from two DAOs, NotificaFunzionalitaDao and
 * ArgomentoVideolezioniDao. get() pulls one of each from its provider, and
 * provideNotificheHomepageManager passes them to AppModule.INSTANCE, which must not return null.
 * NotificaFunzionalitaDao is also a dependency of ScheduleNotificheNascoste, so both bindings read
 * from the same DAO type.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao;
import com.bririvia.sidaquizapp.notification.NotificheHomepageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideNotificheHomepageManager
 * again.
 */
public final class AppModule_ProvideNotificheHomepageManagerFactory implements Factory<NotificheHomepageManager> {
  private final Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider;

  /**
   * Holds the ArgomentoVideolezioniDao provider. Its value is the second argument, so it is
   * resolved after the NotificaFunzionalitaDao.
   */
  private final Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoManagerProvider;

  public AppModule_ProvideNotificheHomepageManagerFactory(
      Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider,
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoManagerProvider) {
    this.notificaFunzionalitaDaoProvider = notificaFunzionalitaDaoProvider;
    this.argomentoVideolezioniDaoManagerProvider = argomentoVideolezioniDaoManagerProvider;
  }

  @Override
  public NotificheHomepageManager get() {
    // Each call builds a new manager. If the first DAO provider throws, the second is never asked
    // and the module is not called.
    return provideNotificheHomepageManager(notificaFunzionalitaDaoProvider.get(), argomentoVideolezioniDaoManagerProvider.get());
  }

  public static AppModule_ProvideNotificheHomepageManagerFactory create(
      Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider,
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoManagerProvider) {
    return new AppModule_ProvideNotificheHomepageManagerFactory(notificaFunzionalitaDaoProvider, argomentoVideolezioniDaoManagerProvider);
  }

  public static NotificheHomepageManager provideNotificheHomepageManager(
      NotificaFunzionalitaDao notificaFunzionalitaDao,
      ArgomentoVideolezioniDao argomentoVideolezioniDaoManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificheHomepageManager(notificaFunzionalitaDao, argomentoVideolezioniDaoManager));
  }
}

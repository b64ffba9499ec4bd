/*
 * Supplies ScheduleNotificheNascoste from NotificaFunzionalitaDao and LocalNotificationScheduler.
 * get() resolves the DAO and then the scheduler, and provideScheduleNotificheNascoste passes both
 * to AppModule.INSTANCE, rejecting a null result. The scheduler binding is a singleton in
 * AppModule, so through the component every ScheduleNotificheNascoste shares one scheduler even
 * though this binding is unscoped.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;
import com.bririvia.sidaquizapp.notification.ScheduleNotificheNascoste;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideScheduleNotificheNascoste
 * again.
 */
public final class AppModule_ProvideScheduleNotificheNascosteFactory implements Factory<ScheduleNotificheNascoste> {
  private final Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider;

  /**
   * The provider handed in decides whether the scheduler is shared. A DoubleCheck-wrapped provider
   * returns the same scheduler each time. Passing the bare scheduler factory would create a new
   * scheduler on every call.
   */
  private final Provider<LocalNotificationScheduler> localNotificationSchedulerProvider;

  public AppModule_ProvideScheduleNotificheNascosteFactory(
      Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider) {
    this.notificaFunzionalitaDaoProvider = notificaFunzionalitaDaoProvider;
    this.localNotificationSchedulerProvider = localNotificationSchedulerProvider;
  }

  @Override
  public ScheduleNotificheNascoste get() {
    return provideScheduleNotificheNascoste(notificaFunzionalitaDaoProvider.get(), localNotificationSchedulerProvider.get());
  }

  public static AppModule_ProvideScheduleNotificheNascosteFactory create(
      Provider<NotificaFunzionalitaDao> notificaFunzionalitaDaoProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider) {
    return new AppModule_ProvideScheduleNotificheNascosteFactory(notificaFunzionalitaDaoProvider, localNotificationSchedulerProvider);
  }

  public static ScheduleNotificheNascoste provideScheduleNotificheNascoste(
      NotificaFunzionalitaDao notificaFunzionalitaDao,
      LocalNotificationScheduler localNotificationScheduler) {
    // A null from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScheduleNotificheNascoste(notificaFunzionalitaDao, localNotificationScheduler));
  }
}

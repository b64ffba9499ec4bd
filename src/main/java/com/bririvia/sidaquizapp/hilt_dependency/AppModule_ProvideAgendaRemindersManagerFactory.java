/*
 * Supplies an AgendaRemindersManager by pulling a LocalNotificationScheduler from its provider and
 * passing it to AppModule.INSTANCE.provideAgendaRemindersManager. The static create and provide
 * methods let other wiring code build the factory, or call the module method directly, without
 * going through an instance.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.main.agenda.AgendaRemindersManager;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideAgendaRemindersManager again.
 */
public final class AppModule_ProvideAgendaRemindersManagerFactory implements Factory<AgendaRemindersManager> {
  private final Provider<LocalNotificationScheduler> localNotificationSchedulerProvider;

  public AppModule_ProvideAgendaRemindersManagerFactory(
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider) {
    this.localNotificationSchedulerProvider = localNotificationSchedulerProvider;
  }

  @Override
  public AgendaRemindersManager get() {
    // The scheduler is fetched from its provider anew on every get.
    return provideAgendaRemindersManager(localNotificationSchedulerProvider.get());
  }

  public static AppModule_ProvideAgendaRemindersManagerFactory create(
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider) {
    return new AppModule_ProvideAgendaRemindersManagerFactory(localNotificationSchedulerProvider);
  }

  public static AgendaRemindersManager provideAgendaRemindersManager(
      LocalNotificationScheduler localNotificationScheduler) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAgendaRemindersManager(localNotificationScheduler));
  }
}

/*
 * Supplies a NotificationManagerCompat for the application Context. get() resolves the Context,
 * and provideNotificationManagerCompat forwards it to AppModule.INSTANCE, throwing
 * NullPointerException if the module returns null.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideNotificationManagerCompat
 * again. Qualified parameters: appContext ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideNotificationManagerCompatFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The binding is unscoped, so every injection point that asks for NotificationManagerCompat
    // triggers its own module call with the application Context.
    return provideNotificationManagerCompat(appContextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(appContextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManagerCompat(appContext));
  }
}

/*
 * Builds an AgendaConfigurator from the application Context by passing it to FirebaseModule's
 * provideAgendaConfigurator. get fetches the context from the stored provider on each call, and
 * the static method lets a caller with a Context in hand skip the factory.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.firebase.AgendaConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of FirebaseModule: every request runs FirebaseModule.provideAgendaConfigurator
 * again. Qualified parameters: appContext ({@code @ApplicationContext}).
 */
public final class FirebaseModule_ProvideAgendaConfiguratorFactory implements Factory<AgendaConfigurator> {
  /**
   * Asked once per get; because nothing is cached here, every injection runs the module again with
   * whatever Context this returns.
   */
  private final Provider<Context> appContextProvider;

  public FirebaseModule_ProvideAgendaConfiguratorFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AgendaConfigurator get() {
    return provideAgendaConfigurator(appContextProvider.get());
  }

  public static FirebaseModule_ProvideAgendaConfiguratorFactory create(
      Provider<Context> appContextProvider) {
    return new FirebaseModule_ProvideAgendaConfiguratorFactory(appContextProvider);
  }

  public static AgendaConfigurator provideAgendaConfigurator(Context appContext) {
    // Throws a NullPointerException if the module returns null rather than passing a null
    // configurator on.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideAgendaConfigurator(appContext));
  }
}

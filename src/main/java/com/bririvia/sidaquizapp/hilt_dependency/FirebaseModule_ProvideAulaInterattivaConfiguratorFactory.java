/*
 * Creates an AulaInterattivaConfigurator by taking the application Context from its provider and
 * handing it to FirebaseModule's provideAulaInterattivaConfigurator. The factory holds no instance
 * of its own, so each get builds a new configurator, and the meeting repository factory in this
 * package takes one of these as its first input.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of FirebaseModule: every request runs
 * FirebaseModule.provideAulaInterattivaConfigurator again. Qualified parameters: appContext
 * ({@code @ApplicationContext}).
 */
public final class FirebaseModule_ProvideAulaInterattivaConfiguratorFactory implements Factory<AulaInterattivaConfigurator> {
  /**
   * Looked up inside get, not stored as a Context, so construction performs no lookup.
   */
  private final Provider<Context> appContextProvider;

  public FirebaseModule_ProvideAulaInterattivaConfiguratorFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AulaInterattivaConfigurator get() {
    return provideAulaInterattivaConfigurator(appContextProvider.get());
  }

  public static FirebaseModule_ProvideAulaInterattivaConfiguratorFactory create(
      Provider<Context> appContextProvider) {
    return new FirebaseModule_ProvideAulaInterattivaConfiguratorFactory(appContextProvider);
  }

  public static AulaInterattivaConfigurator provideAulaInterattivaConfigurator(Context appContext) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideAulaInterattivaConfigurator(appContext));
  }
}

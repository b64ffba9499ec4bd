/*
 * Supplies the QuizAppDatabase by handing the context from appContextProvider to
 * RoomModule.provideAppDatabase. The context is read only when get() runs, not when the factory is
 * built. A null database from the module makes checkNotNullFromProvides throw instead of entering
 * the graph.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in RoomModule: the component calls provideAppDatabase inside a
 * DoubleCheck provider, so one instance lives as long as the application. Qualified parameters:
 * appContext ({@code @ApplicationContext}).
 */
public final class RoomModule_ProvideAppDatabaseFactory implements Factory<QuizAppDatabase> {
  private final Provider<Context> appContextProvider;

  public RoomModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public QuizAppDatabase get() {
    return provideAppDatabase(appContextProvider.get());
  }

  public static RoomModule_ProvideAppDatabaseFactory create(Provider<Context> appContextProvider) {
    return new RoomModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  /**
   * Static, so the component can call the module directly without a factory instance; get() ends
   * here as well.
   */
  public static QuizAppDatabase provideAppDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAppDatabase(appContext));
  }
}

/*
 * Obtains a ConnectivityManager for the application Context by passing that context to
 * NetworkManager's provideConnectivityManager. The factory stores only the context provider, and
 * each get asks the module again because nothing is cached here.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of NetworkManager: every request runs NetworkManager.provideConnectivityManager
 * again. Qualified parameters: appContext ({@code @ApplicationContext}).
 */
public final class NetworkManager_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  /**
   * Resolved on each get; the factory never holds a Context directly.
   */
  private final Provider<Context> appContextProvider;

  public NetworkManager_ProvideConnectivityManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(appContextProvider.get());
  }

  public static NetworkManager_ProvideConnectivityManagerFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkManager_ProvideConnectivityManagerFactory(appContextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers can rely on a non-null ConnectivityManager.
    return Preconditions.checkNotNullFromProvides(NetworkManager.INSTANCE.provideConnectivityManager(appContext));
  }
}

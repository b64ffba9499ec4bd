/*
 * Builds a CacheUtils from the application Context. get() asks appContextProvider for the Context
 * and passes it through provideCacheUtils to AppModule.INSTANCE, whose result must not be null.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideCacheUtils again. Qualified
 * parameters: appContext ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideCacheUtilsFactory implements Factory<CacheUtils> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideCacheUtilsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CacheUtils get() {
    // Nothing is cached here. Two calls to get() mean two calls to AppModule.provideCacheUtils
    // and, unless the module hands back the same object, two CacheUtils.
    return provideCacheUtils(appContextProvider.get());
  }

  public static AppModule_ProvideCacheUtilsFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideCacheUtilsFactory(appContextProvider);
  }

  public static CacheUtils provideCacheUtils(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheUtils(appContext));
  }
}

/*
 * Supplies the FaqListLocalRepositoryItf that AppModule builds from the application Context. get()
 * resolves the Context, and provideFaqListLocalRepository forwards it to AppModule.INSTANCE and
 * refuses a null return.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in AppModule: the component calls provideFaqListLocalRepository
 * inside a DoubleCheck provider, so one instance lives as long as the application. Qualified
 * parameters: appContext ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideFaqListLocalRepositoryFactory implements Factory<FaqListLocalRepositoryItf> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideFaqListLocalRepositoryFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FaqListLocalRepositoryItf get() {
    // This factory never caches. The single instance exists only when callers go through the
    // component's wrapping provider, so calling get() on the factory directly builds a fresh
    // repository every time.
    return provideFaqListLocalRepository(appContextProvider.get());
  }

  public static AppModule_ProvideFaqListLocalRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideFaqListLocalRepositoryFactory(appContextProvider);
  }

  public static FaqListLocalRepositoryItf provideFaqListLocalRepository(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFaqListLocalRepository(appContext));
  }
}

/*
 * Supplies a ProfilePicManager from the application Context. get() resolves the Context, and
 * provideProfilePicManager forwards it to AppModule.INSTANCE, refusing a null result.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideProfilePicManager again.
 * Qualified parameters: context ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideProfilePicManagerFactory implements Factory<ProfilePicManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideProfilePicManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePicManager get() {
    // The binding is unscoped. When consumers such as LogoutManager are wired to it, each one
    // receives the product of a separate module call rather than one shared manager.
    return provideProfilePicManager(contextProvider.get());
  }

  public static AppModule_ProvideProfilePicManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideProfilePicManagerFactory(contextProvider);
  }

  public static ProfilePicManager provideProfilePicManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfilePicManager(context));
  }
}

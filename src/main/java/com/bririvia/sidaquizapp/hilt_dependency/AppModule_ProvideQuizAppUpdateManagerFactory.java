/*
 * Supplies a QuizAppUpdateManager from the application Context and a TimestampCheckUpdate. get()
 * resolves the Context first and then the TimestampCheckUpdate. provideQuizAppUpdateManager
 * forwards both to AppModule.INSTANCE, which must not return null.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.codeutils.update.QuizAppUpdateManager;
import com.bririvia.sidaquizapp.codeutils.update.TimestampCheckUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideQuizAppUpdateManager again.
 * Qualified parameters: context ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideQuizAppUpdateManagerFactory implements Factory<QuizAppUpdateManager> {
  private final Provider<Context> contextProvider;

  /**
   * The provider is asked on every get(), so each update manager gets a new TimestampCheckUpdate
   * unless that binding is itself scoped.
   */
  private final Provider<TimestampCheckUpdate> timestampCheckUpdateProvider;

  public AppModule_ProvideQuizAppUpdateManagerFactory(Provider<Context> contextProvider,
      Provider<TimestampCheckUpdate> timestampCheckUpdateProvider) {
    this.contextProvider = contextProvider;
    this.timestampCheckUpdateProvider = timestampCheckUpdateProvider;
  }

  @Override
  public QuizAppUpdateManager get() {
    return provideQuizAppUpdateManager(contextProvider.get(), timestampCheckUpdateProvider.get());
  }

  public static AppModule_ProvideQuizAppUpdateManagerFactory create(
      Provider<Context> contextProvider,
      Provider<TimestampCheckUpdate> timestampCheckUpdateProvider) {
    return new AppModule_ProvideQuizAppUpdateManagerFactory(contextProvider, timestampCheckUpdateProvider);
  }

  public static QuizAppUpdateManager provideQuizAppUpdateManager(Context context,
      TimestampCheckUpdate timestampCheckUpdate) {
    // Callers that already hold both values can use this directly and skip the providers. The
    // module is still called every time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideQuizAppUpdateManager(context, timestampCheckUpdate));
  }
}

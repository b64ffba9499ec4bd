/*
 * Supplies InizializzazioneApp built from the QuizAppDatabase. get() obtains the database from its
 * provider and passes it through provideInizializzazioneApp to AppModule.INSTANCE.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideInizializzazioneApp again.
 */
public final class AppModule_ProvideInizializzazioneAppFactory implements Factory<InizializzazioneApp> {
  private final Provider<QuizAppDatabase> quizAppDatabaseProvider;

  public AppModule_ProvideInizializzazioneAppFactory(
      Provider<QuizAppDatabase> quizAppDatabaseProvider) {
    this.quizAppDatabaseProvider = quizAppDatabaseProvider;
  }

  @Override
  public InizializzazioneApp get() {
    // Each call resolves the database anew and builds a new InizializzazioneApp. If the database
    // provider throws, the module is never called and the exception reaches the caller.
    return provideInizializzazioneApp(quizAppDatabaseProvider.get());
  }

  public static AppModule_ProvideInizializzazioneAppFactory create(
      Provider<QuizAppDatabase> quizAppDatabaseProvider) {
    return new AppModule_ProvideInizializzazioneAppFactory(quizAppDatabaseProvider);
  }

  public static InizializzazioneApp provideInizializzazioneApp(QuizAppDatabase quizAppDatabase) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInizializzazioneApp(quizAppDatabase));
  }
}

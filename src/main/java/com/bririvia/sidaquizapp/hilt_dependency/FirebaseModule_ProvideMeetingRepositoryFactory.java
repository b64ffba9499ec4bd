/*
 * Builds an IMeetingRepository from three collaborators: an AulaInterattivaConfigurator, a
 * SessionUserRetriever and a RetrofitTokenCall. get resolves each through its provider and passes
 * all three to FirebaseModule's provideMeetingRepository, returning only the interface type. The
 * factory keeps nothing between calls, so each injection runs all three lookups and the module
 * again, and two consumers get separate repository objects unless the module itself returns a
 * shared one.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.IMeetingRepository;
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator;
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of FirebaseModule: every request runs FirebaseModule.provideMeetingRepository
 * again.
 */
public final class FirebaseModule_ProvideMeetingRepositoryFactory implements Factory<IMeetingRepository> {
  /**
   * Source of the interactive-class configuration handed to the module as its first argument.
   */
  private final Provider<AulaInterattivaConfigurator> interactiveClassConfigProvider;

  /**
   * Supplies the current session's user retriever, the second module argument.
   */
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  /**
   * Token-call dependency passed last.
   */
  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  public FirebaseModule_ProvideMeetingRepositoryFactory(
      Provider<AulaInterattivaConfigurator> interactiveClassConfigProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    this.interactiveClassConfigProvider = interactiveClassConfigProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.tokenAPIProvider = tokenAPIProvider;
  }

  @Override
  public IMeetingRepository get() {
    // Arguments are evaluated left to right: configurator, then session user retriever, then token
    // API. If an earlier lookup throws, the later providers are never asked.
    return provideMeetingRepository(interactiveClassConfigProvider.get(), sessionUserRetrieverProvider.get(), tokenAPIProvider.get());
  }

  public static FirebaseModule_ProvideMeetingRepositoryFactory create(
      Provider<AulaInterattivaConfigurator> interactiveClassConfigProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    return new FirebaseModule_ProvideMeetingRepositoryFactory(interactiveClassConfigProvider, sessionUserRetrieverProvider, tokenAPIProvider);
  }

  public static IMeetingRepository provideMeetingRepository(
      AulaInterattivaConfigurator interactiveClassConfig, SessionUserRetriever sessionUserRetriever,
      RetrofitTokenCall tokenAPI) {
    // The three values go to the module in the same order as declared; a null result raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideMeetingRepository(interactiveClassConfig, sessionUserRetriever, tokenAPI));
  }
}

/*
 * Creates an IRealtimeDrivingRepository from four collaborators: an AgendaWithUranus, an
 * AgendaConfigurator, a SessionUserRetriever and a RetrofitTokenCall. get pulls each from its
 * provider and hands them, in that order, to FirebaseModule's provideRealtimeDrivingRepository,
 * exposing only the interface. Nothing is cached, so every request resolves all four inputs and
 * builds a repository again; the AgendaConfigurator factory in this package is also uncached, so
 * that input may itself be a new object each time, depending on how this provider is wired.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.firebase.AgendaConfigurator;
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.IRealtimeDrivingRepository;
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus;
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of FirebaseModule: every request runs
 * FirebaseModule.provideRealtimeDrivingRepository again.
 */
public final class FirebaseModule_ProvideRealtimeDrivingRepositoryFactory implements Factory<IRealtimeDrivingRepository> {
  /**
   * First module argument; the agenda helper the repository is built around.
   */
  private final Provider<AgendaWithUranus> agendaWithUranusProvider;

  /**
   * Second argument. The constructor parameter is named agendaConfigurationProvider while its type
   * is AgendaConfigurator.
   */
  private final Provider<AgendaConfigurator> agendaConfigurationProvider;

  /**
   * Third argument, giving the repository access to the session's user.
   */
  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  /**
   * Fourth and last argument.
   */
  private final Provider<RetrofitTokenCall> tokenAPIProvider;

  public FirebaseModule_ProvideRealtimeDrivingRepositoryFactory(
      Provider<AgendaWithUranus> agendaWithUranusProvider,
      Provider<AgendaConfigurator> agendaConfigurationProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    this.agendaWithUranusProvider = agendaWithUranusProvider;
    this.agendaConfigurationProvider = agendaConfigurationProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.tokenAPIProvider = tokenAPIProvider;
  }

  @Override
  public IRealtimeDrivingRepository get() {
    // Providers are called left to right in Java argument order, so an exception from the agenda
    // lookup means the configurator, session and token providers are never queried.
    return provideRealtimeDrivingRepository(agendaWithUranusProvider.get(), agendaConfigurationProvider.get(), sessionUserRetrieverProvider.get(), tokenAPIProvider.get());
  }

  public static FirebaseModule_ProvideRealtimeDrivingRepositoryFactory create(
      Provider<AgendaWithUranus> agendaWithUranusProvider,
      Provider<AgendaConfigurator> agendaConfigurationProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitTokenCall> tokenAPIProvider) {
    return new FirebaseModule_ProvideRealtimeDrivingRepositoryFactory(agendaWithUranusProvider, agendaConfigurationProvider, sessionUserRetrieverProvider, tokenAPIProvider);
  }

  public static IRealtimeDrivingRepository provideRealtimeDrivingRepository(
      AgendaWithUranus agendaWithUranus, AgendaConfigurator agendaConfiguration,
      SessionUserRetriever sessionUserRetriever, RetrofitTokenCall tokenAPI) {
    // Forwards the four values unchanged and converts a null module result into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideRealtimeDrivingRepository(agendaWithUranus, agendaConfiguration, sessionUserRetriever, tokenAPI));
  }
}

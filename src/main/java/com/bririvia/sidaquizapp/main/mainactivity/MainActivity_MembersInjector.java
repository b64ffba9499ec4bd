/*
 * Fills the inizializzazioneApp and candidatoDao fields of an existing MainActivity from two
 * Dagger providers. The constructor or create only stores the providers. injectMembers then takes
 * one value from each provider and assigns it through the two static helpers. Those helpers can
 * also be called on their own with values the caller already holds.
 */
package com.bririvia.sidaquizapp.main.mainactivity;

import com.bririvia.sidaquizapp.database.dao.CandidatoDao;
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<InizializzazioneApp> inizializzazioneAppProvider;

  private final Provider<CandidatoDao> candidatoDaoProvider;

  public MainActivity_MembersInjector(
      Provider<InizializzazioneApp> inizializzazioneAppProvider,
      Provider<CandidatoDao> candidatoDaoProvider) {
    this.inizializzazioneAppProvider = inizializzazioneAppProvider;
    this.candidatoDaoProvider = candidatoDaoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<InizializzazioneApp> inizializzazioneAppProvider,
      Provider<CandidatoDao> candidatoDaoProvider) {
    return new MainActivity_MembersInjector(inizializzazioneAppProvider, candidatoDaoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh
    // instance depends on how the providers are scoped.
    injectInizializzazioneApp(instance, inizializzazioneAppProvider.get());
    injectCandidatoDao(instance, candidatoDaoProvider.get());
  }

  public static void injectInizializzazioneApp(MainActivity instance,
      InizializzazioneApp inizializzazioneApp) {
    instance.inizializzazioneApp = inizializzazioneApp;
  }

  public static void injectCandidatoDao(MainActivity instance, CandidatoDao candidatoDao) {
    instance.candidatoDao = candidatoDao;
  }
}

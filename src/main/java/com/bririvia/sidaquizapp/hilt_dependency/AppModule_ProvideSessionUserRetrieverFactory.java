/*
 * Supplies the SessionUserRetriever from four DAOs: CandidatoDao, CodiceDao, ListatoDao and
 * AutoscuolaDao. get() resolves them in that order, and provideSessionUserRetriever passes them to
 * AppModule.INSTANCE, rejecting a null result. LogoutManager depends on this binding. Because the
 * component keeps one instance for the application, every consumer sees the same retriever.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao;
import com.bririvia.sidaquizapp.database.dao.CodiceDao;
import com.bririvia.sidaquizapp.database.dao.ListatoDao;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binding scoped {@code @Singleton} in AppModule: the component calls provideSessionUserRetriever
 * inside a DoubleCheck provider, so one instance lives as long as the application.
 */
public final class AppModule_ProvideSessionUserRetrieverFactory implements Factory<SessionUserRetriever> {
  /**
   * Each DAO provider is stored under a DbInterface name and is called only inside get().
   * Constructing the factory runs none of them.
   */
  private final Provider<CandidatoDao> candidatoDbInterfaceProvider;

  private final Provider<CodiceDao> codiceDbInterfaceProvider;

  private final Provider<ListatoDao> listatoDbInterfaceProvider;

  private final Provider<AutoscuolaDao> autoscuolaDbInterfaceProvider;

  public AppModule_ProvideSessionUserRetrieverFactory(
      Provider<CandidatoDao> candidatoDbInterfaceProvider,
      Provider<CodiceDao> codiceDbInterfaceProvider,
      Provider<ListatoDao> listatoDbInterfaceProvider,
      Provider<AutoscuolaDao> autoscuolaDbInterfaceProvider) {
    this.candidatoDbInterfaceProvider = candidatoDbInterfaceProvider;
    this.codiceDbInterfaceProvider = codiceDbInterfaceProvider;
    this.listatoDbInterfaceProvider = listatoDbInterfaceProvider;
    this.autoscuolaDbInterfaceProvider = autoscuolaDbInterfaceProvider;
  }

  @Override
  public SessionUserRetriever get() {
    // The factory does not cache. A second get() queries all four DAO providers again and calls
    // the module again. The single shared instance exists only through the component's DoubleCheck
    // wrapper, so code that calls this factory directly ends up with a second retriever.
    return provideSessionUserRetriever(candidatoDbInterfaceProvider.get(), codiceDbInterfaceProvider.get(), listatoDbInterfaceProvider.get(), autoscuolaDbInterfaceProvider.get());
  }

  public static AppModule_ProvideSessionUserRetrieverFactory create(
      Provider<CandidatoDao> candidatoDbInterfaceProvider,
      Provider<CodiceDao> codiceDbInterfaceProvider,
      Provider<ListatoDao> listatoDbInterfaceProvider,
      Provider<AutoscuolaDao> autoscuolaDbInterfaceProvider) {
    return new AppModule_ProvideSessionUserRetrieverFactory(candidatoDbInterfaceProvider, codiceDbInterfaceProvider, listatoDbInterfaceProvider, autoscuolaDbInterfaceProvider);
  }

  public static SessionUserRetriever provideSessionUserRetriever(CandidatoDao candidatoDbInterface,
      CodiceDao codiceDbInterface, ListatoDao listatoDbInterface,
      AutoscuolaDao autoscuolaDbInterface) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so the
    // wrapping provider never caches null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionUserRetriever(candidatoDbInterface, codiceDbInterface, listatoDbInterface, autoscuolaDbInterface));
  }
}

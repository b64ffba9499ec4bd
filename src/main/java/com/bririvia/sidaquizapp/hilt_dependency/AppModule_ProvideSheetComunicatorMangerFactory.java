/*
 * Supplies a SheetComunicatorManager to the dependency graph. It takes a SchedeService and a
 * SessionUserRetriever from their providers and passes them to AppModule. The component keeps the
 * instance built by create and calls get for every request. The static
 * provideSheetComunicatorManger lets generated code call the module directly when it already holds
 * both arguments.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.shared.SessionUserRetriever;
import com.bririvia.sidaquizapp.shared.sheet.SchedeService;
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideSheetComunicatorManger again.
 */
public final class AppModule_ProvideSheetComunicatorMangerFactory implements Factory<SheetComunicatorManager> {
  private final Provider<SchedeService> schedaServiceProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  public AppModule_ProvideSheetComunicatorMangerFactory(
      Provider<SchedeService> schedaServiceProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    this.schedaServiceProvider = schedaServiceProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
  }

  @Override
  public SheetComunicatorManager get() {
    // Both providers are queried on every call, in parameter order, so their own scoping decides
    // whether the inputs are shared or new each time.
    return provideSheetComunicatorManger(schedaServiceProvider.get(), sessionUserRetrieverProvider.get());
  }

  public static AppModule_ProvideSheetComunicatorMangerFactory create(
      Provider<SchedeService> schedaServiceProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider) {
    return new AppModule_ProvideSheetComunicatorMangerFactory(schedaServiceProvider, sessionUserRetrieverProvider);
  }

  public static SheetComunicatorManager provideSheetComunicatorManger(SchedeService schedaService,
      SessionUserRetriever sessionUserRetriever) {
    // If the module method returns null, the check throws a NullPointerException here, so callers
    // never receive a null manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSheetComunicatorManger(schedaService, sessionUserRetriever));
  }
}

/*
 * Gathers eight collaborators and hands them to AppModule.INSTANCE to build a
 * ParallelLoadingDependency: QuizAppPreferences, LoginUtils, ListatoService, SchedeService,
 * AutoscuolaUtils, UpdMediaMgr, AppSettingDao and the application Context. get() resolves each
 * stored provider once per call, in constructor order. The static provideParallelLoadingDependency
 * rejects a null result. Because the binding is unscoped, every request repeats all eight lookups
 * and the module call.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import android.content.Context;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency;
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils;
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr;
import com.bririvia.sidaquizapp.shared.ListatoService;
import com.bririvia.sidaquizapp.shared.LoginUtils;
import com.bririvia.sidaquizapp.shared.sheet.SchedeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideParallelLoadingDependency
 * again. Qualified parameters: context ({@code @ApplicationContext}).
 */
public final class AppModule_ProvideParallelLoadingDependencyFactory implements Factory<ParallelLoadingDependency> {
  private final Provider<QuizAppPreferences> preferencesProvider;

  private final Provider<LoginUtils> loginUtilsProvider;

  private final Provider<ListatoService> listatoServiceProvider;

  /**
   * Provider of SchedeService, stored under schedaServiceProvider. Its value is the fourth
   * argument of the module call.
   */
  private final Provider<SchedeService> schedaServiceProvider;

  private final Provider<AutoscuolaUtils> autoscuolaUtilsProvider;

  private final Provider<UpdMediaMgr> updMediaMgrProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  /**
   * Here the Context comes last in every parameter list, unlike the other context-taking factories
   * in this package, where it comes first. It is therefore resolved after the seven other
   * dependencies.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideParallelLoadingDependencyFactory(
      Provider<QuizAppPreferences> preferencesProvider, Provider<LoginUtils> loginUtilsProvider,
      Provider<ListatoService> listatoServiceProvider,
      Provider<SchedeService> schedaServiceProvider,
      Provider<AutoscuolaUtils> autoscuolaUtilsProvider, Provider<UpdMediaMgr> updMediaMgrProvider,
      Provider<AppSettingDao> appSettingDaoProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginUtilsProvider = loginUtilsProvider;
    this.listatoServiceProvider = listatoServiceProvider;
    this.schedaServiceProvider = schedaServiceProvider;
    this.autoscuolaUtilsProvider = autoscuolaUtilsProvider;
    this.updMediaMgrProvider = updMediaMgrProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParallelLoadingDependency get() {
    // Example: two requests for ParallelLoadingDependency make sixteen provider calls and two
    // module calls. Whether any object comes back shared depends only on how its own binding is
    // scoped, not on this factory. A throw from listatoServiceProvider leaves the five providers
    // after it uncalled.
    return provideParallelLoadingDependency(preferencesProvider.get(), loginUtilsProvider.get(), listatoServiceProvider.get(), schedaServiceProvider.get(), autoscuolaUtilsProvider.get(), updMediaMgrProvider.get(), appSettingDaoProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideParallelLoadingDependencyFactory create(
      Provider<QuizAppPreferences> preferencesProvider, Provider<LoginUtils> loginUtilsProvider,
      Provider<ListatoService> listatoServiceProvider,
      Provider<SchedeService> schedaServiceProvider,
      Provider<AutoscuolaUtils> autoscuolaUtilsProvider, Provider<UpdMediaMgr> updMediaMgrProvider,
      Provider<AppSettingDao> appSettingDaoProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideParallelLoadingDependencyFactory(preferencesProvider, loginUtilsProvider, listatoServiceProvider, schedaServiceProvider, autoscuolaUtilsProvider, updMediaMgrProvider, appSettingDaoProvider, contextProvider);
  }

  public static ParallelLoadingDependency provideParallelLoadingDependency(
      QuizAppPreferences preferences, LoginUtils loginUtils, ListatoService listatoService,
      SchedeService schedaService, AutoscuolaUtils autoscuolaUtils, UpdMediaMgr updMediaMgr,
      AppSettingDao appSettingDao, Context context) {
    // Usable without providers when all eight values already exist. It adds only the null check on
    // the module's result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideParallelLoadingDependency(preferences, loginUtils, listatoService, schedaService, autoscuolaUtils, updMediaMgr, appSettingDao, context));
  }
}

/*
 * Supplies AgendaWithUranus to the dependency graph. get() pulls a UranusSchoolApi and then a
 * CacheUtils from their providers and hands both to the static provideAgendaWithUranus. That
 * method forwards them to AppModule.INSTANCE and rejects a null result.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils;
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus;
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideAgendaWithUranus again.
 */
public final class AppModule_ProvideAgendaWithUranusFactory implements Factory<AgendaWithUranus> {
  /**
   * The factory keeps both providers rather than their values, so each get() asks them again.
   * Whether that returns a shared instance or a new one depends on how their own bindings are
   * scoped.
   */
  private final Provider<UranusSchoolApi> uranusSchoolApiProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  public AppModule_ProvideAgendaWithUranusFactory(Provider<UranusSchoolApi> uranusSchoolApiProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    this.uranusSchoolApiProvider = uranusSchoolApiProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
  }

  @Override
  public AgendaWithUranus get() {
    return provideAgendaWithUranus(uranusSchoolApiProvider.get(), cacheUtilsProvider.get());
  }

  public static AppModule_ProvideAgendaWithUranusFactory create(
      Provider<UranusSchoolApi> uranusSchoolApiProvider, Provider<CacheUtils> cacheUtilsProvider) {
    return new AppModule_ProvideAgendaWithUranusFactory(uranusSchoolApiProvider, cacheUtilsProvider);
  }

  public static AgendaWithUranus provideAgendaWithUranus(UranusSchoolApi uranusSchoolApi,
      CacheUtils cacheUtils) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null agenda.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAgendaWithUranus(uranusSchoolApi, cacheUtils));
  }
}

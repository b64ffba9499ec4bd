/*
 * Creates AgendaWithUranus objects for Dagger from a school API provider and a cache utility
 * provider. Each get() pulls both values and calls newInstance, which constructs a new
 * AgendaWithUranus every time. This is the kind of provider that AgendaViewModel_Factory takes as
 * its first argument.
 */
package com.bririvia.sidaquizapp.main.agenda.utils;

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils;
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AgendaWithUranus_Factory implements Factory<AgendaWithUranus> {
  private final Provider<UranusSchoolApi> uranusSchoolApiProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  public AgendaWithUranus_Factory(Provider<UranusSchoolApi> uranusSchoolApiProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    this.uranusSchoolApiProvider = uranusSchoolApiProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
  }

  @Override
  public AgendaWithUranus get() {
    // The API provider is asked first and the cache provider second, in the same order as the
    // AgendaWithUranus constructor parameters.
    return newInstance(uranusSchoolApiProvider.get(), cacheUtilsProvider.get());
  }

  public static AgendaWithUranus_Factory create(Provider<UranusSchoolApi> uranusSchoolApiProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    return new AgendaWithUranus_Factory(uranusSchoolApiProvider, cacheUtilsProvider);
  }

  public static AgendaWithUranus newInstance(UranusSchoolApi uranusSchoolApi,
      CacheUtils cacheUtils) {
    return new AgendaWithUranus(uranusSchoolApi, cacheUtils);
  }
}

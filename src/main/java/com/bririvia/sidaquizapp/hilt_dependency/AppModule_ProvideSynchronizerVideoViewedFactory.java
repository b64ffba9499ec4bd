/*
 * Assembles a SynchronizerVideoViewed from two DAOs and the UranusSchoolApi client by delegating
 * to AppModule. The three dependencies are held as providers, not instances, so none is resolved
 * when the factory is built. They are resolved only when get runs, and again on each later call.
 * The component obtains the factory through create, while the static
 * provideSynchronizerVideoViewed serves callers that already hold concrete arguments.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao;
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed;
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideSynchronizerVideoViewed again.
 */
public final class AppModule_ProvideSynchronizerVideoViewedFactory implements Factory<SynchronizerVideoViewed> {
  /**
   * Holding a provider instead of a DAO defers the lookup, so the factory can be built before the
   * DAO binding has produced anything.
   */
  private final Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider;

  private final Provider<VideolezioneDao> videolezioneDaoProvider;

  private final Provider<UranusSchoolApi> uranusSchoolApiProvider;

  public AppModule_ProvideSynchronizerVideoViewedFactory(
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider,
      Provider<VideolezioneDao> videolezioneDaoProvider,
      Provider<UranusSchoolApi> uranusSchoolApiProvider) {
    this.argomentoVideolezioniDaoProvider = argomentoVideolezioniDaoProvider;
    this.videolezioneDaoProvider = videolezioneDaoProvider;
    this.uranusSchoolApiProvider = uranusSchoolApiProvider;
  }

  @Override
  public SynchronizerVideoViewed get() {
    // Resolves the three providers in parameter order on every request; a failure in any provider
    // propagates before the module method is reached.
    return provideSynchronizerVideoViewed(argomentoVideolezioniDaoProvider.get(), videolezioneDaoProvider.get(), uranusSchoolApiProvider.get());
  }

  public static AppModule_ProvideSynchronizerVideoViewedFactory create(
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider,
      Provider<VideolezioneDao> videolezioneDaoProvider,
      Provider<UranusSchoolApi> uranusSchoolApiProvider) {
    return new AppModule_ProvideSynchronizerVideoViewedFactory(argomentoVideolezioniDaoProvider, videolezioneDaoProvider, uranusSchoolApiProvider);
  }

  public static SynchronizerVideoViewed provideSynchronizerVideoViewed(
      ArgomentoVideolezioniDao argomentoVideolezioniDao, VideolezioneDao videolezioneDao,
      UranusSchoolApi uranusSchoolApi) {
    // A null from the module method is turned into a NullPointerException here, so the graph never
    // holds a null synchronizer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSynchronizerVideoViewed(argomentoVideolezioniDao, videolezioneDao, uranusSchoolApi));
  }
}

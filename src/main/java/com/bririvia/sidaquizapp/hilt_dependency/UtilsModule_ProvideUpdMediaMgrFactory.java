/*
 * Assembles an UpdMediaMgr from ArgomentoVideolezioniDao, QuizAppPreferences, RetrofitMobileMgr,
 * VideolezioneDao, PodcastDao and UranusSchoolApi providers. Building the factory only stores
 * them. get() resolves all six at call time and passes them by position to
 * UtilsModule.provideUpdMediaMgr through the static provideUpdMediaMgr, which throws on a null
 * result. The manager is rebuilt on every request, and each object it receives is whatever its
 * provider yields at that moment.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;
import com.bririvia.sidaquizapp.database.dao.PodcastDao;
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao;
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideUpdMediaMgr again.
 */
public final class UtilsModule_ProvideUpdMediaMgrFactory implements Factory<UpdMediaMgr> {
  /**
   * Field order matches the module parameter order, and the constructor, create, get and
   * provideUpdMediaMgr all keep it.
   */
  private final Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  private final Provider<VideolezioneDao> videolezioneDaoProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  /**
   * Kept apart from retrofitMobileMgrProvider. The module receives both, with RetrofitMobileMgr
   * third and UranusSchoolApi sixth.
   */
  private final Provider<UranusSchoolApi> uranusSchoolApiProvider;

  /**
   * Stores the references without resolving them.
   */
  public UtilsModule_ProvideUpdMediaMgrFactory(
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<VideolezioneDao> videolezioneDaoProvider, Provider<PodcastDao> podcastDaoProvider,
      Provider<UranusSchoolApi> uranusSchoolApiProvider) {
    this.argomentoVideolezioniDaoProvider = argomentoVideolezioniDaoProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
    this.videolezioneDaoProvider = videolezioneDaoProvider;
    this.podcastDaoProvider = podcastDaoProvider;
    this.uranusSchoolApiProvider = uranusSchoolApiProvider;
  }

  @Override
  public UpdMediaMgr get() {
    // Providers are read left to right. If the PodcastDao provider throws, UranusSchoolApi is
    // never requested and no UpdMediaMgr is built.
    return provideUpdMediaMgr(argomentoVideolezioniDaoProvider.get(), quizAppPreferencesProvider.get(), retrofitMobileMgrProvider.get(), videolezioneDaoProvider.get(), podcastDaoProvider.get(), uranusSchoolApiProvider.get());
  }

  public static UtilsModule_ProvideUpdMediaMgrFactory create(
      Provider<ArgomentoVideolezioniDao> argomentoVideolezioniDaoProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<VideolezioneDao> videolezioneDaoProvider, Provider<PodcastDao> podcastDaoProvider,
      Provider<UranusSchoolApi> uranusSchoolApiProvider) {
    return new UtilsModule_ProvideUpdMediaMgrFactory(argomentoVideolezioniDaoProvider, quizAppPreferencesProvider, retrofitMobileMgrProvider, videolezioneDaoProvider, podcastDaoProvider, uranusSchoolApiProvider);
  }

  /**
   * Can be called directly with resolved objects. The six parameter types are all distinct, so a
   * swapped argument fails to compile.
   */
  public static UpdMediaMgr provideUpdMediaMgr(ArgomentoVideolezioniDao argomentoVideolezioniDao,
      QuizAppPreferences quizAppPreferences, RetrofitMobileMgr retrofitMobileMgr,
      VideolezioneDao videolezioneDao, PodcastDao podcastDao, UranusSchoolApi uranusSchoolApi) {
    // Non-null results pass through unchanged, while null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideUpdMediaMgr(argomentoVideolezioniDao, quizAppPreferences, retrofitMobileMgr, videolezioneDao, podcastDao, uranusSchoolApi));
  }
}

/*
 * Builds MainScreenViewModel objects for Dagger from nine dependency providers. The constructor or
 * create keeps the providers without calling them. Each get call then asks every provider for a
 * value and passes the nine values, in a fixed order, to newInstance, which calls the view model's
 * constructor. The stored providers are the only state kept between calls, so two get calls yield
 * two separate view models.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model;

import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;
import com.bririvia.sidaquizapp.codeutils.update.QuizAppUpdateManager;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.notification.NotificheHomepageManager;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  // Providers are held instead of values, so each dependency is resolved only when a view model is
  // built, not when the factory is made.
  private final Provider<InizializzazioneApp> inizializzazioneAppProvider;

  private final Provider<ProfilePicManager> profilePicManagerProvider;

  private final Provider<SheetComunicatorManager> sheetComunicatorManagerProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  private final Provider<NotificheHomepageManager> notificheHomepageManagerProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<QuizAppUpdateManager> quizAppUpdateManagerProvider;

  // Arguments must come in the same order as the fields. Each is stored as is with no null check,
  // so a null provider fails only at the first get call, with a NullPointerException.
  public MainScreenViewModel_Factory(Provider<InizializzazioneApp> inizializzazioneAppProvider,
      Provider<ProfilePicManager> profilePicManagerProvider,
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AppSettingDao> appSettingDaoProvider,
      Provider<NotificheHomepageManager> notificheHomepageManagerProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<QuizAppUpdateManager> quizAppUpdateManagerProvider) {
    this.inizializzazioneAppProvider = inizializzazioneAppProvider;
    this.profilePicManagerProvider = profilePicManagerProvider;
    this.sheetComunicatorManagerProvider = sheetComunicatorManagerProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
    this.notificheHomepageManagerProvider = notificheHomepageManagerProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.quizAppUpdateManagerProvider = quizAppUpdateManagerProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Java evaluates the arguments left to right, so any side effect of resolving one dependency
    // happens before the later ones. The order matches the view model's constructor parameters.
    return newInstance(inizializzazioneAppProvider.get(), profilePicManagerProvider.get(), sheetComunicatorManagerProvider.get(), sessionUserRetrieverProvider.get(), appSettingDaoProvider.get(), notificheHomepageManagerProvider.get(), retrofitMobileMgrProvider.get(), temporaryLoginManagerItfProvider.get(), quizAppUpdateManagerProvider.get());
  }

  // Returns a new factory on every call and caches none, so two calls give two factories sharing
  // the same providers.
  public static MainScreenViewModel_Factory create(
      Provider<InizializzazioneApp> inizializzazioneAppProvider,
      Provider<ProfilePicManager> profilePicManagerProvider,
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AppSettingDao> appSettingDaoProvider,
      Provider<NotificheHomepageManager> notificheHomepageManagerProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<QuizAppUpdateManager> quizAppUpdateManagerProvider) {
    return new MainScreenViewModel_Factory(inizializzazioneAppProvider, profilePicManagerProvider, sheetComunicatorManagerProvider, sessionUserRetrieverProvider, appSettingDaoProvider, notificheHomepageManagerProvider, retrofitMobileMgrProvider, temporaryLoginManagerItfProvider, quizAppUpdateManagerProvider);
  }

  // Lets callers that already hold the nine values build a view model directly, without the
  // providers. get also goes through here, so both paths share one construction call.
  public static MainScreenViewModel newInstance(InizializzazioneApp inizializzazioneApp,
      ProfilePicManager profilePicManager, SheetComunicatorManager sheetComunicatorManager,
      SessionUserRetriever sessionUserRetriever, AppSettingDao appSettingDao,
      NotificheHomepageManager notificheHomepageManager, RetrofitMobileMgr retrofitMobileMgr,
      TemporaryLoginManagerItf temporaryLoginManagerItf,
      QuizAppUpdateManager quizAppUpdateManager) {
    // Values pass straight through, and any check on them is left to the view model's constructor.
    return new MainScreenViewModel(inizializzazioneApp, profilePicManager, sheetComunicatorManager, sessionUserRetriever, appSettingDao, notificheHomepageManager, retrofitMobileMgr, temporaryLoginManagerItf, quizAppUpdateManager);
  }
}

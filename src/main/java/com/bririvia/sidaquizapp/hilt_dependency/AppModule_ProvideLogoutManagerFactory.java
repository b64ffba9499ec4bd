/*
 * Assembles the LogoutManager from eight collaborators that reach the database, stored files,
 * preferences, session and login data, scheduled notifications and the FAQ repository. get() asks
 * each stored provider for its value in parameter order and passes the values to
 * AppModule.INSTANCE through the static provideLogoutManager. The result must be non-null. Several
 * of these collaborators are themselves AppModule bindings, so resolving one LogoutManager can run
 * several other factories first.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils;
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.main.logic.LogoutManager;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideLogoutManager again.
 */
public final class AppModule_ProvideLogoutManagerFactory implements Factory<LogoutManager> {
  /**
   * The constructor only stores the eight providers. None of them is called until get(), so
   * building this factory performs no lookups.
   */
  private final Provider<QuizAppDatabase> quizAppDatabaseProvider;

  private final Provider<ProfilePicManager> profilePicManagerProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<QuizAppPreferences> quizAppPreferencesProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<LocalNotificationScheduler> localNotificationSchedulerProvider;

  private final Provider<FaqListLocalRepositoryItf> faqListLocalRepositoryItfProvider;

  public AppModule_ProvideLogoutManagerFactory(Provider<QuizAppDatabase> quizAppDatabaseProvider,
      Provider<ProfilePicManager> profilePicManagerProvider,
      Provider<CacheUtils> cacheUtilsProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider,
      Provider<FaqListLocalRepositoryItf> faqListLocalRepositoryItfProvider) {
    this.quizAppDatabaseProvider = quizAppDatabaseProvider;
    this.profilePicManagerProvider = profilePicManagerProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.quizAppPreferencesProvider = quizAppPreferencesProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.localNotificationSchedulerProvider = localNotificationSchedulerProvider;
    this.faqListLocalRepositoryItfProvider = faqListLocalRepositoryItfProvider;
  }

  @Override
  public LogoutManager get() {
    // Worked case: one get() makes eight provider calls. When the component wires these providers
    // to the AppModule bindings, SessionUserRetriever, LocalNotificationScheduler and
    // FaqListLocalRepositoryItf are singletons and come back as the same objects. The unscoped
    // CacheUtils, ProfilePicManager and QuizAppPreferences each run their module method again. Two
    // LogoutManagers therefore share those three singletons but not the other three. If any
    // provider throws, the later ones are not called and no LogoutManager is built.
    return provideLogoutManager(quizAppDatabaseProvider.get(), profilePicManagerProvider.get(), cacheUtilsProvider.get(), quizAppPreferencesProvider.get(), sessionUserRetrieverProvider.get(), temporaryLoginManagerItfProvider.get(), localNotificationSchedulerProvider.get(), faqListLocalRepositoryItfProvider.get());
  }

  /**
   * Static entry point that builds the factory from the same eight providers. The factory holds no
   * state beyond them.
   */
  public static AppModule_ProvideLogoutManagerFactory create(
      Provider<QuizAppDatabase> quizAppDatabaseProvider,
      Provider<ProfilePicManager> profilePicManagerProvider,
      Provider<CacheUtils> cacheUtilsProvider,
      Provider<QuizAppPreferences> quizAppPreferencesProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<LocalNotificationScheduler> localNotificationSchedulerProvider,
      Provider<FaqListLocalRepositoryItf> faqListLocalRepositoryItfProvider) {
    return new AppModule_ProvideLogoutManagerFactory(quizAppDatabaseProvider, profilePicManagerProvider, cacheUtilsProvider, quizAppPreferencesProvider, sessionUserRetrieverProvider, temporaryLoginManagerItfProvider, localNotificationSchedulerProvider, faqListLocalRepositoryItfProvider);
  }

  public static LogoutManager provideLogoutManager(QuizAppDatabase quizAppDatabase,
      ProfilePicManager profilePicManager, CacheUtils cacheUtils,
      QuizAppPreferences quizAppPreferences, SessionUserRetriever sessionUserRetriever,
      TemporaryLoginManagerItf temporaryLoginManagerItf,
      LocalNotificationScheduler localNotificationScheduler,
      FaqListLocalRepositoryItf faqListLocalRepositoryItf) {
    // Call this directly when the eight instances are already at hand. It skips every provider and
    // only adds the null check on the module's result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogoutManager(quizAppDatabase, profilePicManager, cacheUtils, quizAppPreferences, sessionUserRetriever, temporaryLoginManagerItf, localNotificationScheduler, faqListLocalRepositoryItf));
  }
}

/*
 * Supplies the app's helpers, DAO-backed managers and schedulers to Hilt's application-wide
 * component, so any injection site can receive them by type. Each provider takes its collaborators
 * as parameters, which Hilt resolves from bindings in this module or elsewhere in the graph, and
 * passes them straight into a constructor or factory. Only three providers are marked @Singleton:
 * the local notification scheduler, the session user retriever and the FAQ repository. Every other
 * binding builds a new object on each request. The Uranus identifier provider is the only one that
 * reads data, and it blocks the requesting thread while it does.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.bririvia.sidaquizapp.codeutils.TemporaryData
import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager
import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.codeutils.update.QuizAppUpdateManager
import com.bririvia.sidaquizapp.codeutils.update.TimestampCheckUpdate
import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.dao.CodiceDao
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import com.bririvia.sidaquizapp.firebase.registrationtoken.DeleteTokenManager
import com.bririvia.sidaquizapp.firebase.registrationtoken.ServicesTokenManager
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency
import com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf
import com.bririvia.sidaquizapp.login.faq.repository.FaqListSharedPreferences
import com.bririvia.sidaquizapp.login.temporarylogindata.StaticTemporaryLoginManager
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.main.agenda.AgendaRemindersManager
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheetLogic
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus
import com.bririvia.sidaquizapp.main.logic.LogoutManager
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.notification.NotificheHomepageManager
import com.bririvia.sidaquizapp.notification.ScheduleNotificheNascoste
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.tokenutils.FirebaseTokenAPI
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApi
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifier
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.sheet.SchedeService
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

//L'InstallIn serve per renderlo persistente tra le attività
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Unscoped, so every injection point gets its own RetrofitTokenCall, built from the Firebase
     * token API and the settings DAO.
     */
    @Provides
    fun provideRetrofitTokenCall(
        firebaseTokenAPI: FirebaseTokenAPI,
        appSettingDao: AppSettingDao
    ) : RetrofitTokenCall = RetrofitTokenCall(firebaseTokenAPI, appSettingDao)

    /**
     * Built on the application context, so the preferences object never holds an Activity.
     */
    @Provides
    fun provideQuizAppPreferences(
        @ApplicationContext appContext: Context
    ) : QuizAppPreferences = QuizAppPreferences(appContext)

    /**
     * Obtained through the createInstance factory rather than a constructor; this provider adds no
     * scope of its own, so any sharing between callers depends on that factory.
     */
    @Provides
    fun provideCacheUtils(
        @ApplicationContext appContext: Context
    ) : CacheUtils = CacheUtils.createInstance(appContext)

    /**
     * Hilt matches on the return type, so this binding feeds UranusSchoolApi to AgendaWithUranus
     * and SynchronizerVideoViewed below, each with a fresh instance.
     */
    @Provides
    fun provideUranusSchoolAuthenticator(
        uranusApi: UranusApi,
        quizAppPreferences: QuizAppPreferences
    ) : UranusSchoolApi = UranusSchoolApi(
            uranusApi,
            quizAppPreferences)

    /**
     * Reads the candidate through the static RepositoryQuizApp manager instead of an injected DAO,
     * so the read happens when the identifier is requested.
     */
    @Provides
    fun provideAgendaIdentifier() : UranusIdentifier {
        // runBlocking moves the query onto the IO dispatcher but still suspends the calling
        // thread, including the main thread, until the candidate row has been read.
        val candidato = runBlocking(Dispatchers.IO) {
            RepositoryQuizApp.candidatoDbManager.getInfoCandidato()
        }
        // The !! turns a missing candidate into a NullPointerException during injection. Because
        // the binding is unscoped, each injection reads the candidate again and copies its
        // IDCandidato and iDMultisede.
        return  UranusIdentifier (
            candidato!!.IDCandidato,
            candidato.iDMultisede
        )
    }

    /**
     * The agenda combines the Uranus school API with the cache helper.
     */
    @Provides
    fun provideAgendaWithUranus(
        uranusSchoolApi: UranusSchoolApi,
        cacheUtils: CacheUtils
    ) : AgendaWithUranus = AgendaWithUranus(
            uranusSchoolApi,
            cacheUtils)

    /**
     * The synchronizer gets both video DAOs plus the Uranus API.
     */
    @Provides
    fun provideSynchronizerVideoViewed(
        argomentoVideolezioniDao: ArgomentoVideolezioniDao,
        videolezioneDao: VideolezioneDao,
        uranusSchoolApi: UranusSchoolApi
    ) : SynchronizerVideoViewed = SynchronizerVideoViewed(
            argomentoVideolezioniDao,
            videolezioneDao,
            uranusSchoolApi)

    /**
     * Pairs the preferences with the cache helper, both fresh unscoped instances.
     */
    @Provides
    fun provideTemporaryData(
        quizAppPreferences: QuizAppPreferences,
        cacheUtils: CacheUtils
        ) : TemporaryData =
        TemporaryData(
            quizAppPreferences,
            cacheUtils
        )

    /**
     * Passes only the app's internal files directory and content resolver, not the Context itself.
     */
    @Provides
    fun provideProfilePicManager(
        @ApplicationContext context: Context
    ) : ProfilePicManager {
        return ProfilePicManager(
            context.filesDir,
            context.contentResolver
        )
    }

    /**
     * NotificationManagerCompat.from wraps the system notification service for the application
     * context; each injection gets a new wrapper.
     */
    @Provides
    fun provideNotificationManagerCompat(
        @ApplicationContext appContext: Context
    ) : NotificationManagerCompat {
        return NotificationManagerCompat.from(appContext)
    }

    /**
     * Initialisation logic needs only the Room database handle.
     */
    @Provides
    fun provideInizializzazioneApp(
        quizAppDatabase: QuizAppDatabase
    ) : InizializzazioneApp =
        InizializzazioneApp(quizAppDatabase)

    /**
     * The parameter order differs from the constructor order. Hilt resolves parameters by type, so
     * only the argument order in the constructor call must match the ServicesTokenManager
     * signature.
     */
    @Provides
    fun provideServicesTokenManager(
        loginUtils: LoginUtils,
        settingsUtil: SettingsUtil,
        retrofitMobileMgr: RetrofitMobileMgr
    ) : ServicesTokenManager
    =
        ServicesTokenManager(
            retrofitMobileMgr,
            loginUtils,
            settingsUtil
        )

    /**
     * Token deletion depends only on the settings helper.
     */
    @Provides
    fun provideDeleteTokenManager(
        settingsUtil: SettingsUtil
    ) : DeleteTokenManager =
        DeleteTokenManager(
            settingsUtil
        )

    /**
     * Receives the database, profile picture files, cache, preferences, session retriever,
     * temporary login data, notification scheduler and FAQ store. The scheduler, session retriever
     * and FAQ store are singletons, so logout acts on the same instances that other components
     * use.
     */
    @Provides
    fun provideLogoutManager(
        quizAppDatabase : QuizAppDatabase,
        profilePicManager : ProfilePicManager,
        cacheUtils: CacheUtils,
        quizAppPreferences : QuizAppPreferences,
        sessionUserRetriever: SessionUserRetriever,
        temporaryLoginManagerItf: TemporaryLoginManagerItf,
        localNotificationScheduler: LocalNotificationScheduler,
        faqListLocalRepositoryItf: FaqListLocalRepositoryItf
    ) : LogoutManager =
        LogoutManager(quizAppDatabase,
            profilePicManager,
            cacheUtils,
            quizAppPreferences,
            sessionUserRetriever,
            temporaryLoginManagerItf,
            localNotificationScheduler,
            faqListLocalRepositoryItf
        )

    /**
     * AppUpdateManagerFactory.create builds a new Play update manager on each injection, paired
     * with the timestamp check that the update manager uses alongside it.
     */
    @Provides
    fun provideQuizAppUpdateManager(
        @ApplicationContext context : Context,
        timestampCheckUpdate : TimestampCheckUpdate
    ) : QuizAppUpdateManager =
        QuizAppUpdateManager(
            AppUpdateManagerFactory.create(context),
            timestampCheckUpdate
        )

    /**
     * Collects eight collaborators, including the application context. The SchedeService argument
     * is named schedaService here and is passed in the fifth-from-last position that the
     * constructor expects.
     */
    @Provides
    fun provideParallelLoadingDependency(
        preferences: QuizAppPreferences,
        loginUtils: LoginUtils,
        listatoService: ListatoService,
        schedaService: SchedeService,
        autoscuolaUtils : AutoscuolaUtils,
        updMediaMgr: UpdMediaMgr,
        appSettingDao: AppSettingDao,
        @ApplicationContext context: Context
    ) : ParallelLoadingDependency =
        ParallelLoadingDependency(
            preferences,
            loginUtils,
            listatoService,
            schedaService,
            autoscuolaUtils,
            updMediaMgr,
            appSettingDao,
            context
        )

    /**
     * One scheduler for the whole application, shared by LogoutManager, ScheduleNotificheNascoste,
     * AgendaSettingsSheetLogic and AgendaRemindersManager, so reminders scheduled by one are
     * visible to the others.
     */
    @Provides
    @Singleton
    fun provideLocalNotificationScheduler(
        @ApplicationContext context: Context,
        alarmReminderDao: AlarmReminderDao
    ) : LocalNotificationScheduler {
        return LocalNotificationScheduler(context, alarmReminderDao)
    }

    /**
     * The constructor takes the scheduler first, the reverse of the provider's parameter list.
     */
    @Provides
    fun  provideScheduleNotificheNascoste(
        notificaFunzionalitaDao: NotificaFunzionalitaDao,
        localNotificationScheduler: LocalNotificationScheduler
    ) : ScheduleNotificheNascoste =
        ScheduleNotificheNascoste(
            localNotificationScheduler,
            notificaFunzionalitaDao
        )

    /**
     * Receives the singleton session retriever, so sheet communication sees the same session that
     * logout manages.
     */
    @Provides
    fun provideSheetComunicatorManger(
        schedaService: SchedeService,
        sessionUserRetriever: SessionUserRetriever
    ) : SheetComunicatorManager =
        SheetComunicatorManager(
            schedaService,
            sessionUserRetriever
        )

    /**
     * Singleton built from the candidate, code, listato and autoscuola DAOs; one instance serves
     * every class that injects it.
     */
    @Provides
    @Singleton
    fun provideSessionUserRetriever(
        candidatoDbInterface: CandidatoDao,
        codiceDbInterface: CodiceDao,
        listatoDbInterface: ListatoDao,
        autoscuolaDbInterface: AutoscuolaDao
    ) : SessionUserRetriever =
        SessionUserRetriever(
            candidatoDbInterface,
            codiceDbInterface,
            listatoDbInterface,
            autoscuolaDbInterface
        )

    /**
     * Combines feature notifications with video-topic data for the homepage.
     */
    @Provides
    fun provideNotificheHomepageManager(
        notificaFunzionalitaDao : NotificaFunzionalitaDao,
        argomentoVideolezioniDaoManager: ArgomentoVideolezioniDao
    ) : NotificheHomepageManager{
        return NotificheHomepageManager(
            notificaFunzionalitaDao,
            argomentoVideolezioniDaoManager
        )
    }

    /**
     * Binds the TemporaryLoginManagerItf interface to StaticTemporaryLoginManager. Callers depend
     * only on the interface, so this line alone selects the implementation; a new object is
     * created per injection.
     */
    @Provides
    fun provideTemporaryLoginData() : TemporaryLoginManagerItf {
        return StaticTemporaryLoginManager()
    }

    /**
     * Singleton FAQ store backed by FaqListSharedPreferences on the application context;
     * LogoutManager receives this same instance.
     */
    @Provides
    @Singleton
    fun provideFaqListLocalRepository(
        @ApplicationContext appContext: Context
    ) : FaqListLocalRepositoryItf {
        return FaqListSharedPreferences(appContext)
    }

    /**
     * Agenda settings change values through the settings DAO and reschedule through the shared
     * scheduler.
     */
    @Provides
    fun provideAgendaSettingsSheetLogic(
        appSettingDao: AppSettingDao,
        localNotificationScheduler: LocalNotificationScheduler
    ) : AgendaSettingsSheetLogic {
        return AgendaSettingsSheetLogic(
            appSettingDao,
            localNotificationScheduler
        )
    }

    /**
     * Reminders go through the same singleton scheduler used by the agenda settings.
     */
    @Provides
    fun provideAgendaRemindersManager(
        localNotificationScheduler: LocalNotificationScheduler
    ) : AgendaRemindersManager {
        return AgendaRemindersManager(localNotificationScheduler)
    }
}

/*
 * Builds and hands out the app's object graph with Dagger and Hilt. One application-wide component
 * owns the database, DAOs, HTTP clients and API services, and nested components for retained
 * activities, activities, fragments, views, services and ViewModels reach back into it. Each
 * nested builder receives its parent components plus one required Android object, and build()
 * throws if that object was never set. Shared objects sit behind DoubleCheck-wrapped
 * SwitchingProvider fields, so each is created on its first get() and then reused, while the other
 * helpers are obtained from their factory again on every call. ViewModels are looked up by class
 * in a map keyed by class name and are constructed anew on each provider get(), which only works
 * while the integer ids assigned in each initialize method match the case labels of the matching
 * switch.
 */
package com.bririvia.sidaquizapp;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils;
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;
import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil;
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences;
import com.bririvia.sidaquizapp.codeutils.update.QuizAppUpdateManager;
import com.bririvia.sidaquizapp.codeutils.update.TimestampCheckUpdate;
import com.bririvia.sidaquizapp.composeutility.images.ImageCropperViewModel;
import com.bririvia.sidaquizapp.composeutility.images.ImageCropperViewModel_HiltModules;
import com.bririvia.sidaquizapp.composeutility.images.ImageCropperViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.composeutility.images.ImageCropperViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel;
import com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel_HiltModules;
import com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.database.QuizAppDatabase;
import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao;
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao;
import com.bririvia.sidaquizapp.database.dao.BookDao;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao;
import com.bririvia.sidaquizapp.database.dao.CodiceDao;
import com.bririvia.sidaquizapp.database.dao.CorsoDao;
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao;
import com.bririvia.sidaquizapp.database.dao.DomandaDao;
import com.bririvia.sidaquizapp.database.dao.GruppoDao;
import com.bririvia.sidaquizapp.database.dao.LezioneDao;
import com.bririvia.sidaquizapp.database.dao.LinguaDao;
import com.bririvia.sidaquizapp.database.dao.ListatoDao;
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao;
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao;
import com.bririvia.sidaquizapp.database.dao.PodcastDao;
import com.bririvia.sidaquizapp.database.dao.QuizDao;
import com.bririvia.sidaquizapp.database.dao.RispostaDao;
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao;
import com.bririvia.sidaquizapp.database.dao.SchedaDao;
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao;
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner;
import com.bririvia.sidaquizapp.firebase.AgendaConfigurator;
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService;
import com.bririvia.sidaquizapp.firebase.registrationtoken.ServicesTokenManager;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideAgendaRemindersManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideAgendaSettingsSheetLogicFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideAgendaWithUranusFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideCacheUtilsFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideFaqListLocalRepositoryFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideInizializzazioneAppFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideLocalNotificationSchedulerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideLogoutManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideNotificationManagerCompatFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideNotificheHomepageManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideParallelLoadingDependencyFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideProfilePicManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideQuizAppPreferencesFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideQuizAppUpdateManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideRetrofitTokenCallFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideScheduleNotificheNascosteFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideServicesTokenManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideSessionUserRetrieverFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideSheetComunicatorMangerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideSynchronizerVideoViewedFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideTemporaryLoginDataFactory;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule_ProvideUranusSchoolAuthenticatorFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideAlarmReminderDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideAppSettingDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideArgomentoDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideArgomentoVideolezioniDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideAutoscuolaDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideBookDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideCandidatoDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideCodiceDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideCorsoDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideDomandaDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideDomandeConErroreDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideGruppoDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideLezioneDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideLinguaDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideListatoDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideMacroModoQuizDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideNotificaFunzionalitaDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvidePodcastDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideQuizDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideRispostaDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideRisposteConErroreDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideSchedaDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule_ProvideVideolezioneDaoFactory;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule_ProvideAgendaConfiguratorFactory;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule_ProvideAulaInterattivaConfiguratorFactory;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule_ProvideFaqListRetrieverFirestoreFactory;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule_ProvideFirebaseRemoteServiceFactory;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule_ProvideMeetingRepositoryFactory;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule_ProvideRealtimeDrivingRepositoryFactory;
import com.bririvia.sidaquizapp.hilt_dependency.MobileMgrModules_ProvideCustomerAPIFactory;
import com.bririvia.sidaquizapp.hilt_dependency.MobileMgrModules_ProvideOkHttpClientMobileMgrFactory;
import com.bririvia.sidaquizapp.hilt_dependency.MobileMgrModules_ProvideRetrofitFactory;
import com.bririvia.sidaquizapp.hilt_dependency.MobileMgrModules_ProvideRetrofitMobileMgrFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideConnectivityManagerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideFirebaseTokenAPIFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideOkHttpClientFirebaseTokensFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideOkHttpClientUranusApiFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideRetrofitFirebaseTokenAPIFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideRetrofitUranusApiFactory;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager_ProvideUranusApiFactory;
import com.bririvia.sidaquizapp.hilt_dependency.RoomModule_ProvideAppDatabaseFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideAutoscuolaUtilsFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideDatabaseCleanerFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideListatoServiceFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideLoginUtilsFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideSchedeServiceFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideSettingsUtilFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideTimestampCheckUpdateFactory;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule_ProvideUpdMediaMgrFactory;
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp;
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency;
import com.bririvia.sidaquizapp.login.faq.FaqViewModel;
import com.bririvia.sidaquizapp.login.faq.FaqViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.faq.FaqViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.login.faq.FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf;
import com.bririvia.sidaquizapp.login.faq.repository.FaqListRetrieverItf;
import com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel;
import com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel;
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel;
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel;
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel;
import com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.agenda.AgendaRemindersManager;
import com.bririvia.sidaquizapp.main.agenda.AgendaViewModel;
import com.bririvia.sidaquizapp.main.agenda.AgendaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.agenda.AgendaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.agenda.AgendaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo;
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo_HiltModules;
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.IRealtimeDrivingRepository;
import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.IMeetingRepository;
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheetLogic;
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator;
import com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel;
import com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.logic.LogoutManager;
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity;
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity_MembersInjector;
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel;
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel;
import com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel;
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel;
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel;
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PlaybackService;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PlaybackService_MembersInjector;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel;
import com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel_HiltModules;
import com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils;
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed;
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr;
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler;
import com.bririvia.sidaquizapp.notification.NotificheHomepageManager;
import com.bririvia.sidaquizapp.notification.ScheduleNotificheNascoste;
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel;
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel_HiltModules;
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.bririvia.sidaquizapp.retrofit.RetroService;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.retrofit.tokenutils.FirebaseTokenAPI;
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApi;
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi;
import com.bririvia.sidaquizapp.shared.ListatoService;
import com.bririvia.sidaquizapp.shared.LoginUtils;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;
import com.bririvia.sidaquizapp.shared.sheet.SchedeService;
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager;
import com.bririvia.sidaquizapp.splash.SplashScreenViewModel;
import com.bririvia.sidaquizapp.splash.SplashScreenViewModel_HiltModules;
import com.bririvia.sidaquizapp.splash.SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.bririvia.sidaquizapp.splash.SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for the whole graph. It holds no state and its constructor is private, so the only
 * way in is builder().
 */
public final class DaggerSidaQuizAppApp_HiltComponents_SingletonC {
  private DaggerSidaQuizAppApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Nothing is shared between builders, so building twice
   * gives two independent graphs, each with its own database provider and its own set of memoized
   * DAOs and clients.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Wraps the application Context. Every context-based factory in SingletonCImpl reads it, so it
     * is the one input the graph cannot be built without.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once through the library null check, so a missing context fails here
      // rather than later inside some get() deep in the graph.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SidaQuizAppApp_HiltComponents.SingletonC build() {
      // If applicationContextModule(...) was never called, the field is still null and this check
      // throws an IllegalStateException naming ApplicationContextModule, before any provider
      // exists.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The constructor only assigns provider fields. Nothing is created yet: the database and
      // every DAO wait for their first get().
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the retained-activity scope. SingletonCImpl.retainedComponentBuilder() creates it
   * with the singleton already fixed, and the SavedStateHandleHolder must be supplied before
   * build().
   */
  private static final class ActivityRetainedCBuilder implements SidaQuizAppApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here. Leaving the holder unset instead fails later, in build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() makes a new ActivityRetainedCImpl, and that component brings its own memoized
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for the per-activity component. It is obtained from
   * ActivityRetainedCImpl.activityComponentBuilder(), which is why both parent components are
   * fixed at construction and only the Activity is still missing.
   */
  private static final class ActivityCBuilder implements SidaQuizAppApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.ActivityC build() {
      // Throws an IllegalStateException if activity(...) was not called, so an activity component
      // cannot be created without its Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for fragment components, handed out by ActivityCImpl.fragmentComponentBuilder(). The
   * three parent references come from there, and the Fragment is the only value the caller
   * supplies.
   */
  private static final class FragmentCBuilder implements SidaQuizAppApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.FragmentC build() {
      // A missing Fragment stops the build here. The fragment component that results shares the
      // activity's ViewModel keys.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached directly to an activity. ViewWithFragmentCBuilder below
   * additionally carries the FragmentCImpl, for views that live inside a fragment.
   */
  private static final class ViewCBuilder implements SidaQuizAppApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.ViewC build() {
      // Same rule as the other builders: build() throws unless view(...) supplied a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for views inside a fragment. Its four parent references come from
   * FragmentCImpl.viewWithFragmentComponentBuilder(), which keeps the chain singleton, retained,
   * activity, fragment, view intact.
   */
  private static final class ViewWithFragmentCBuilder implements SidaQuizAppApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for the per-ViewModel component. ActivityCImpl creates a fresh one each time it hands
   * out a factory or a component builder, and build() needs both a SavedStateHandle and a
   * ViewModelLifecycle.
   */
  private static final class ViewModelCBuilder implements SidaQuizAppApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.ViewModelC build() {
      // The two inputs are checked in this order, and the first missing one throws. With neither
      // set, the error therefore names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl per build means each ViewModel component gets its own 36
      // SwitchingProvider objects. The singleton objects behind them are still shared.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for Android Service components. It hangs directly off SingletonCImpl, since services
   * have no activity or retained parent in this graph.
   */
  private static final class ServiceCBuilder implements SidaQuizAppApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SidaQuizAppApp_HiltComponents.ServiceC build() {
      // A Service must be supplied, otherwise build() throws before ServiceCImpl is created.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It offers no bindings of its own and only keeps
   * references to its four parent components.
   */
  private static final class ViewWithFragmentCImpl extends SidaQuizAppApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference, following the pattern every component here uses of holding a field that
     * points at itself. The field is passed on when child builders are made.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. Its ViewModel factory is borrowed from the owning activity
   * component, and its view builder chains this fragment onto the activity's parents.
   */
  private static final class FragmentCImpl extends SidaQuizAppApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment sees the same 36 ViewModel keys as its activity.
     * Each call still yields a new factory object, because ActivityCImpl builds one per call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment as the fourth parent. That is how a view inside a fragment can later
     * reach the fragment scope as well as the activity and singleton scopes.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached straight to an activity. Like the fragment-view component, it
   * holds parent references and exposes nothing else.
   */
  private static final class ViewCImpl extends SidaQuizAppApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It injects MainActivity, builds ViewModel factories and hands out
   * fragment and view builders, and every object it supplies comes from the singleton component.
   */
  private static final class ActivityCImpl extends SidaQuizAppApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public injection entry for MainActivity. The member setting happens in injectMainActivity2,
     * which also returns the instance.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the ViewModel key map with a new ViewModelCBuilder bound to this activity's
      // retained component. Each call produces a new factory and a new builder, so no ViewModel
      // component is shared between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class names held as strings, and LazyClassKeyMap matches them against Class
      // lookups, so the ViewModel classes need not be loaded to build the map. The expected size
      // of 36 equals the number of put calls. A duplicate key would make ImmutableMap.build()
      // throw. The Boolean values come from each KeyModule.provide().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(36).put(AccountRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountRegistrationViewModel_HiltModules.KeyModule.provide()).put(AgendaViewModelExNovo_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgendaViewModelExNovo_HiltModules.KeyModule.provide()).put(AgendaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgendaViewModel_HiltModules.KeyModule.provide()).put(AreaUtenteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AreaUtenteViewModel_HiltModules.KeyModule.provide()).put(AulaInterattivaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AulaInterattivaViewModel_HiltModules.KeyModule.provide()).put(AulaWebPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AulaWebPageViewModel_HiltModules.KeyModule.provide()).put(AutoscuolaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutoscuolaViewModel_HiltModules.KeyModule.provide()).put(CompilazioneSchedaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompilazioneSchedaViewModel_HiltModules.KeyModule.provide()).put(FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FaqViewModel_HiltModules.KeyModule.provide()).put(ImageCropperViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImageCropperViewModel_HiltModules.KeyModule.provide()).put(ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImageViewerViewModel_HiltModules.KeyModule.provide()).put(InsertSelectBarcodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InsertSelectBarcodeViewModel_HiltModules.KeyModule.provide()).put(LinguaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LinguaViewModel_HiltModules.KeyModule.provide()).put(LoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoadingViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainScreenViewModel_HiltModules.KeyModule.provide()).put(MaterialeExtraViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MaterialeExtraViewModel_HiltModules.KeyModule.provide()).put(OpzioniSviluppatoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OpzioniSviluppatoreViewModel_HiltModules.KeyModule.provide()).put(PodcastPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PodcastPlayerViewModel_HiltModules.KeyModule.provide()).put(PodcastPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PodcastPlaylistViewModel_HiltModules.KeyModule.provide()).put(PrivacyUtenteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PrivacyUtenteViewModel_HiltModules.KeyModule.provide()).put(ProprietaAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProprietaAccountViewModel_HiltModules.KeyModule.provide()).put(QrScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrScannerViewModel_HiltModules.KeyModule.provide()).put(QuizMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuizMainViewModel_HiltModules.KeyModule.provide()).put(RecuperoPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecuperoPasswordViewModel_HiltModules.KeyModule.provide()).put(RegistraCodiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegistraCodiceViewModel_HiltModules.KeyModule.provide()).put(RipassoErroriViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RipassoErroriViewModel_HiltModules.KeyModule.provide()).put(SchedaMinisterialeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SchedaMinisterialeViewModel_HiltModules.KeyModule.provide()).put(ScriviciViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScriviciViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SidaMessengerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SidaMessengerViewModel_HiltModules.KeyModule.provide()).put(SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashScreenViewModel_HiltModules.KeyModule.provide()).put(StatisticheViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StatisticheViewModel_HiltModules.KeyModule.provide()).put(VideoLezioniArgomentiViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoLezioniArgomentiViewModel_HiltModules.KeyModule.provide()).put(VideoLezioniSelezionateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoLezioniSelezionateViewModel_HiltModules.KeyModule.provide()).put(VideoLezioniViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoLezioniViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a bare ViewModelCBuilder with the same two parents as the factory path above. Every
     * call gives a new builder.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component along, so fragment components can reach its ViewModel factory
     * and pass it on to their own views.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views directly under the activity get the same three parents as fragments, but no fragment
      // reference.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the two injected members and returns the same instance. InizializzazioneApp comes from
     * inizializzazioneApp(), whose factory runs again over the shared database. CandidatoDao comes
     * from the memoized provider, so every MainActivity gets the same DAO object that
     * LoginViewModel and SessionUserRetriever use.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectInizializzazioneApp(instance, singletonCImpl.inizializzazioneApp());
      MainActivity_MembersInjector.injectCandidatoDao(instance, singletonCImpl.provideCandidatoDaoProvider.get());
      return instance;
    }
  }

  /**
   * Per-ViewModel component. Its constructor fills 36 provider fields and getHiltViewModelMap
   * exposes them by class name, so a lookup by ViewModel class ends in the matching
   * SwitchingProvider case.
   */
  private static final class ViewModelCImpl extends SidaQuizAppApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These provider fields are package-private and are not wrapped in DoubleCheck, so each get()
     * constructs a new ViewModel. Any reuse of an instance happens outside this class.
     */
    Provider<AccountRegistrationViewModel> accountRegistrationViewModelProvider;

    Provider<AgendaViewModelExNovo> agendaViewModelExNovoProvider;

    Provider<AgendaViewModel> agendaViewModelProvider;

    Provider<AreaUtenteViewModel> areaUtenteViewModelProvider;

    Provider<AulaInterattivaViewModel> aulaInterattivaViewModelProvider;

    Provider<AulaWebPageViewModel> aulaWebPageViewModelProvider;

    Provider<AutoscuolaViewModel> autoscuolaViewModelProvider;

    Provider<CompilazioneSchedaViewModel> compilazioneSchedaViewModelProvider;

    Provider<FaqViewModel> faqViewModelProvider;

    Provider<ImageCropperViewModel> imageCropperViewModelProvider;

    Provider<ImageViewerViewModel> imageViewerViewModelProvider;

    Provider<InsertSelectBarcodeViewModel> insertSelectBarcodeViewModelProvider;

    Provider<LinguaViewModel> linguaViewModelProvider;

    Provider<LoadingViewModel> loadingViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MainScreenViewModel> mainScreenViewModelProvider;

    Provider<MaterialeExtraViewModel> materialeExtraViewModelProvider;

    Provider<OpzioniSviluppatoreViewModel> opzioniSviluppatoreViewModelProvider;

    Provider<PodcastPlayerViewModel> podcastPlayerViewModelProvider;

    Provider<PodcastPlaylistViewModel> podcastPlaylistViewModelProvider;

    Provider<PrivacyUtenteViewModel> privacyUtenteViewModelProvider;

    Provider<ProprietaAccountViewModel> proprietaAccountViewModelProvider;

    Provider<QrScannerViewModel> qrScannerViewModelProvider;

    Provider<QuizMainViewModel> quizMainViewModelProvider;

    Provider<RecuperoPasswordViewModel> recuperoPasswordViewModelProvider;

    Provider<RegistraCodiceViewModel> registraCodiceViewModelProvider;

    Provider<RipassoErroriViewModel> ripassoErroriViewModelProvider;

    Provider<SchedaMinisterialeViewModel> schedaMinisterialeViewModelProvider;

    Provider<ScriviciViewModel> scriviciViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SidaMessengerViewModel> sidaMessengerViewModelProvider;

    Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    Provider<StatisticheViewModel> statisticheViewModelProvider;

    Provider<VideoLezioniArgomentiViewModel> videoLezioniArgomentiViewModelProvider;

    Provider<VideoLezioniSelezionateViewModel> videoLezioniSelezionateViewModelProvider;

    Provider<VideoLezioniViewModel> videoLezioniViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Ids 0 to 15 are assigned in initialize and 16 to 35 in initialize2. Both finish before the
      // constructor returns, so the map built later never holds a null provider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each number passed here is the case label that SwitchingProvider.get() switches on.
     * Renumbering one field without changing the matching case would make a lookup construct a
     * different ViewModel from the one the key names.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.agendaViewModelExNovoProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.agendaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.areaUtenteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.aulaInterattivaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.aulaWebPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.autoscuolaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.compilazioneSchedaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.faqViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.imageCropperViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.imageViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.insertSelectBarcodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.linguaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.loadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    }

    /**
     * Assigns ids 16 to 35 with the same pattern. Together with initialize it covers all 36
     * fields, in the same order as the keys in the two maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.materialeExtraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.opzioniSviluppatoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.podcastPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.podcastPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.privacyUtenteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.proprietaAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.qrScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.quizMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.recuperoPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.registraCodiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.ripassoErroriViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.schedaMinisterialeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.scriviciViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.sidaMessengerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.statisticheViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.videoLezioniArgomentiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.videoLezioniSelezionateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.videoLezioniViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each key is a class-name string from a Binds LazyMapKey. The raw Provider cast widens
      // Provider of a specific ViewModel to Provider of ViewModel, which the generic types would
      // otherwise reject. Example: looking up StatisticheViewModel finds
      // statisticheViewModelProvider, whose id 32 selects the case that passes retrofitMobileMgr()
      // to the constructor.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(36).put(AccountRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountRegistrationViewModelProvider)).put(AgendaViewModelExNovo_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) agendaViewModelExNovoProvider)).put(AgendaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) agendaViewModelProvider)).put(AreaUtenteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) areaUtenteViewModelProvider)).put(AulaInterattivaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aulaInterattivaViewModelProvider)).put(AulaWebPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aulaWebPageViewModelProvider)).put(AutoscuolaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) autoscuolaViewModelProvider)).put(CompilazioneSchedaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) compilazioneSchedaViewModelProvider)).put(FaqViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) faqViewModelProvider)).put(ImageCropperViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imageCropperViewModelProvider)).put(ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imageViewerViewModelProvider)).put(InsertSelectBarcodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) insertSelectBarcodeViewModelProvider)).put(LinguaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) linguaViewModelProvider)).put(LoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loadingViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainScreenViewModelProvider)).put(MaterialeExtraViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) materialeExtraViewModelProvider)).put(OpzioniSviluppatoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) opzioniSviluppatoreViewModelProvider)).put(PodcastPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) podcastPlayerViewModelProvider)).put(PodcastPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) podcastPlaylistViewModelProvider)).put(PrivacyUtenteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) privacyUtenteViewModelProvider)).put(ProprietaAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) proprietaAccountViewModelProvider)).put(QrScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrScannerViewModelProvider)).put(QuizMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) quizMainViewModelProvider)).put(RecuperoPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) recuperoPasswordViewModelProvider)).put(RegistraCodiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registraCodiceViewModelProvider)).put(RipassoErroriViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ripassoErroriViewModelProvider)).put(SchedaMinisterialeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) schedaMinisterialeViewModelProvider)).put(ScriviciViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) scriviciViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(SidaMessengerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sidaMessengerViewModelProvider)).put(SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashScreenViewModelProvider)).put(StatisticheViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) statisticheViewModelProvider)).put(VideoLezioniArgomentiViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoLezioniArgomentiViewModelProvider)).put(VideoLezioniSelezionateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoLezioniSelezionateViewModelProvider)).put(VideoLezioniViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoLezioniViewModelProvider)).build());
    }

    /**
     * Empty map: none of the 36 ViewModels is built through assisted injection, so every one of
     * them is reached through the provider map above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class serves every ViewModel. The id selects the constructor in get(), and the
     * three component references give each case access to the singleton graph.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Values 0 to 35 are valid, and anything else reaches the default
       * branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case takes its arguments from SingletonCImpl. Fields ending in Provider return the
        // memoized shared object, while method calls such as retrofitMobileMgr() run their factory
        // again for this one ViewModel.
        switch (id) {
          // Registration gets the temporary login data, the API wrapper, preferences, LoginUtils
          // and DatabaseCleaner. LoginUtils alone pulls six DAOs and the shared session retriever.
          case 0: // com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel 
          return (T) new AccountRegistrationViewModel(AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.retrofitMobileMgr(), singletonCImpl.quizAppPreferences(), singletonCImpl.loginUtils(), singletonCImpl.databaseCleaner());

          // The meeting and driving repositories are each built anew, and each calls
          // retrofitTokenCall() on its own, so two token-call objects are requested for this one
          // ViewModel. The driving repository also runs the whole Uranus chain through
          // agendaWithUranus().
          case 1: // com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo 
          return (T) new AgendaViewModelExNovo(singletonCImpl.iMeetingRepository(), singletonCImpl.iRealtimeDrivingRepository(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.agendaRemindersManager(), singletonCImpl.agendaSettingsSheetLogic());

          // Reaches Uranus through agendaWithUranus(), which calls the Uranus Retrofit, API and
          // school-API factories in turn. The notification scheduler and AppSettingDao are shared
          // instances.
          case 2: // com.bririvia.sidaquizapp.main.agenda.AgendaViewModel 
          return (T) new AgendaViewModel(singletonCImpl.agendaWithUranus(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitTokenCall(), singletonCImpl.provideLocalNotificationSchedulerProvider.get(), singletonCImpl.provideAppSettingDaoProvider.get());

          // Takes ten arguments, the most of any case here. parallelLoadingDependency() runs the
          // LoginUtils, ListatoService, SchedeService, AutoscuolaUtils and UpdMediaMgr factories,
          // and loginUtils() runs twice in total: once inside it and once as its own argument.
          case 3: // com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel 
          return (T) new AreaUtenteViewModel(singletonCImpl.logoutManager(), singletonCImpl.profilePicManager(), singletonCImpl.sheetComunicatorManager(), singletonCImpl.provideAppSettingDaoProvider.get(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.parallelLoadingDependency(), singletonCImpl.quizAppPreferences(), singletonCImpl.retrofitMobileMgr(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.loginUtils());

          // Needs only the shared session retriever and a token-call object. The constructor
          // arguments match those of AulaWebPageViewModel in the next case.
          case 4: // com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel 
          return (T) new AulaInterattivaViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitTokenCall());

          case 5: // com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel 
          return (T) new AulaWebPageViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitTokenCall());

          // AutoscuolaUtils is built from the shared AutoscuolaDao and session retriever plus a
          // new API wrapper.
          case 6: // com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel 
          return (T) new AutoscuolaViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.autoscuolaUtils());

          // Needs the session retriever and the API wrapper and nothing else.
          case 7: // com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel 
          return (T) new CompilazioneSchedaViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitMobileMgr());

          // Both FAQ sources are memoized singletons, ids 33 and 18. Every FaqViewModel therefore
          // reads from the same remote retriever and the same local repository, which
          // LogoutManager also holds.
          case 8: // com.bririvia.sidaquizapp.login.faq.FaqViewModel 
          return (T) new FaqViewModel(singletonCImpl.provideFaqListRetrieverFirestoreProvider.get(), singletonCImpl.provideFaqListLocalRepositoryProvider.get());

          // The cropper here and the viewer in the next case each get a ProfilePicManager from its
          // context-based factory.
          case 9: // com.bririvia.sidaquizapp.composeutility.images.ImageCropperViewModel 
          return (T) new ImageCropperViewModel(singletonCImpl.profilePicManager());

          case 10: // com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel 
          return (T) new ImageViewerViewModel(singletonCImpl.profilePicManager());

          // Uses the shared ListatoDao and FirebaseRemoteService (id 34), together with the
          // temporary login data, the API wrapper and preferences.
          case 11: // com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel 
          return (T) new InsertSelectBarcodeViewModel(AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.provideListatoDaoProvider.get(), singletonCImpl.retrofitMobileMgr(), singletonCImpl.provideFirebaseRemoteServiceProvider.get(), singletonCImpl.quizAppPreferences());

          case 12: // com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel 
          return (T) new LinguaViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitMobileMgr());

          // Combines the parallel loader, which reaches most data-sync helpers, with the
          // hidden-notification scheduler and LogoutManager. LogoutManager receives the whole
          // database rather than a DAO.
          case 13: // com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel 
          return (T) new LoadingViewModel(singletonCImpl.parallelLoadingDependency(), singletonCImpl.scheduleNotificheNascoste(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.quizAppPreferences(), singletonCImpl.logoutManager());

          // LoginViewModel reads provideCandidatoDaoProvider, the same field injectMainActivity2
          // reads, so both work on one CandidatoDao object.
          case 14: // com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.provideCandidatoDaoProvider.get(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.quizAppPreferences(), singletonCImpl.databaseCleaner(), singletonCImpl.loginUtils());

          // Nine arguments. quizAppUpdateManager() chains to timestampCheckUpdate(), which reads
          // preferences, and inizializzazioneApp() receives the shared database.
          case 15: // com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel 
          return (T) new MainScreenViewModel(singletonCImpl.inizializzazioneApp(), singletonCImpl.profilePicManager(), singletonCImpl.sheetComunicatorManager(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.provideAppSettingDaoProvider.get(), singletonCImpl.notificheHomepageManager(), singletonCImpl.retrofitMobileMgr(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.quizAppUpdateManager());

          // The podcast-related cases 16, 18 and 19 all read the memoized PodcastDao.
          // PlaybackService receives the same object through ServiceCImpl.
          case 16: // com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel 
          return (T) new MaterialeExtraViewModel(singletonCImpl.providePodcastDaoProvider.get());

          // Needs only preferences.
          case 17: // com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel 
          return (T) new OpzioniSviluppatoreViewModel(singletonCImpl.quizAppPreferences());

          // The only case that passes the application Context straight to a ViewModel. It reads
          // the Context from the module stored in SingletonCImpl.
          case 18: // com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel 
          return (T) new PodcastPlayerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePodcastDaoProvider.get());

          case 19: // com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel 
          return (T) new PodcastPlaylistViewModel(singletonCImpl.providePodcastDaoProvider.get());

          // Needs only the shared session retriever.
          case 20: // com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel 
          return (T) new PrivacyUtenteViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get());

          // Account properties combine temporary login data, the session retriever, the API
          // wrapper, LogoutManager and LoginUtils. Through LogoutManager and LoginUtils it reaches
          // the database as well as six DAOs.
          case 21: // com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel 
          return (T) new ProprietaAccountViewModel(AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitMobileMgr(), singletonCImpl.logoutManager(), singletonCImpl.loginUtils());

          // Same dependencies as the two interactive-classroom cases: the session retriever and a
          // new token-call object.
          case 22: // com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel 
          return (T) new QrScannerViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitTokenCall());

          // sheetComunicatorManager() calls schedeService(), which pulls five quiz DAOs plus
          // SchedaDao and the API wrapper.
          case 23: // com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel 
          return (T) new QuizMainViewModel(singletonCImpl.sheetComunicatorManager(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.provideAppSettingDaoProvider.get());

          // Password recovery needs only the temporary login data and the API wrapper.
          case 24: // com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel 
          return (T) new RecuperoPasswordViewModel(AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.retrofitMobileMgr());

          // Seven arguments, including parallelLoadingDependency() and a separate loginUtils(), so
          // the LoginUtils factory runs twice for this ViewModel, as it does in case 3.
          case 25: // com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel 
          return (T) new RegistraCodiceViewModel(singletonCImpl.parallelLoadingDependency(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), singletonCImpl.quizAppPreferences(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitMobileMgr(), singletonCImpl.databaseCleaner(), singletonCImpl.loginUtils());

          // Needs only the API wrapper.
          case 26: // com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel 
          return (T) new RipassoErroriViewModel(singletonCImpl.retrofitMobileMgr());

          // Takes the session retriever and the API wrapper, the same two arguments as case 7.
          case 27: // com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel 
          return (T) new SchedaMinisterialeViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitMobileMgr());

          // Contact screen reads the session user and the shared AppSettingDao.
          case 28: // com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel 
          return (T) new ScriviciViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.provideAppSettingDaoProvider.get());

          // The only ViewModel here that takes LinguaDao directly. The notification scheduler it
          // shares is the one the agenda and logout helpers use.
          case 29: // com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.provideAppSettingDaoProvider.get(), singletonCImpl.provideLinguaDaoProvider.get(), singletonCImpl.provideLocalNotificationSchedulerProvider.get(), singletonCImpl.provideSessionUserRetrieverProvider.get());

          // NotificaFunzionalitaDao (id 35) is the same object that scheduleNotificheNascoste()
          // and notificheHomepageManager() receive.
          case 30: // com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel 
          return (T) new SidaMessengerViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.provideNotificaFunzionalitaDaoProvider.get(), singletonCImpl.provideAppSettingDaoProvider.get());

          // Splash reads context-based services: the connectivity and notification managers and
          // the interactive-classroom configurator, each from a factory call. It also reaches the
          // sheet communicator chain and AppSettingDao.
          case 31: // com.bririvia.sidaquizapp.splash.SplashScreenViewModel 
          return (T) new SplashScreenViewModel(singletonCImpl.aulaInterattivaConfigurator(), singletonCImpl.connectivityManager(), singletonCImpl.notificationManagerCompat(), singletonCImpl.sheetComunicatorManager(), singletonCImpl.provideAppSettingDaoProvider.get());

          // Needs only the API wrapper.
          case 32: // com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel 
          return (T) new StatisticheViewModel(singletonCImpl.retrofitMobileMgr());

          // synchronizerVideoViewed() and updMediaMgr() both call uranusSchoolApi(), so the Uranus
          // Retrofit factory runs twice while building this ViewModel.
          case 33: // com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel 
          return (T) new VideoLezioniArgomentiViewModel(singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.synchronizerVideoViewed(), singletonCImpl.updMediaMgr());

          // Reads the shared ArgomentoVideolezioniDao directly, and the synchronizer reads it too,
          // so both see one DAO object.
          case 34: // com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel 
          return (T) new VideoLezioniSelezionateViewModel(singletonCImpl.provideArgomentoVideolezioniDaoProvider.get(), singletonCImpl.synchronizerVideoViewed(), singletonCImpl.provideSessionUserRetrieverProvider.get());

          // Uses a new synchronizer and the shared session retriever.
          case 35: // com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel 
          return (T) new VideoLezioniViewModel(singletonCImpl.synchronizerVideoViewed(), singletonCImpl.provideSessionUserRetrieverProvider.get());

          // Reached only if an id outside 0 to 35 was assigned. Throwing AssertionError with the
          // id makes a mismatch between the initialize methods and this switch show up on the
          // first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that spans the retained-activity scope. It owns one memoized
   * ActivityRetainedLifecycle and builds activity components on request.
   */
  private static final class ActivityRetainedCImpl extends SidaQuizAppApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every caller of getActivityRetainedLifecycle() on this component
     * shares one lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case of this component's SwitchingProvider. DoubleCheck memoizes its
      // result with double-checked locking, so concurrent first calls return the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new ActivityCBuilder tied to this retained component. Every activity
      // built through it therefore shares the retained lifecycle above.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other components, scoped to this component and holding a
     * single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Delegates to the library factory. Memoization comes from the DoubleCheck wrapper, not
          // from this case.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is valid here. Any other value throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for services. It only knows how to inject PlaybackService, from the singleton's
   * shared objects.
   */
  private static final class ServiceCImpl extends SidaQuizAppApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Public injection entry. The member setting happens in injectPlaybackService2.
     */
    @Override
    public void injectPlaybackService(PlaybackService playbackService) {
      injectPlaybackService2(playbackService);
    }

    /**
     * Sets PodcastDao from the singleton's memoized provider, so the service and the podcast
     * ViewModels operate on the same DAO object.
     */
    private PlaybackService injectPlaybackService2(PlaybackService instance) {
      PlaybackService_MembersInjector.injectPodcastDao(instance, singletonCImpl.providePodcastDaoProvider.get());
      return instance;
    }
  }

  /**
   * Application-wide component. It holds 36 memoized provider fields, mostly database DAOs and
   * network clients, and factory methods that rebuild helpers on each call from those shared
   * pieces.
   */
  private static final class SingletonCImpl extends SidaQuizAppApp_HiltComponents.SingletonC {
    /**
     * The only constructor input. Every context-based factory call and SwitchingProvider case
     * reads the application Context from it.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Root of the persistent graph. Every DAO case calls get() on it, so all DAOs are built on one
     * database instance.
     */
    Provider<QuizAppDatabase> provideAppDatabaseProvider;

    Provider<CandidatoDao> provideCandidatoDaoProvider;

    Provider<CodiceDao> provideCodiceDaoProvider;

    Provider<AppSettingDao> provideAppSettingDaoProvider;

    Provider<ListatoDao> provideListatoDaoProvider;

    Provider<LezioneDao> provideLezioneDaoProvider;

    Provider<SchedaDao> provideSchedaDaoProvider;

    /**
     * Built from four DAOs: Candidato, Codice, Listato and Autoscuola. One shared instance serves
     * every ViewModel and helper that asks for the session user.
     */
    Provider<SessionUserRetriever> provideSessionUserRetrieverProvider;

    Provider<AutoscuolaDao> provideAutoscuolaDaoProvider;

    /**
     * Three OkHttpClient fields exist side by side: the MobileMgr, Firebase-token and Uranus
     * clients. They share a type and are told apart only by field name and switch id (11, 14 and
     * 15).
     */
    Provider<OkHttpClient> provideOkHttpClientMobileMgrProvider;

    /**
     * Retrofit for the MobileMgr API is id 10, and the token API has its own at id 13. The Uranus
     * Retrofit is not held in a field but is rebuilt by namedRetrofit().
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<RetroService> provideCustomerAPIProvider;

    /**
     * Client for the token API. Its case needs only the Context, so it is the first link of the
     * chain that FirebaseTokenAPI and retrofitTokenCall() sit on.
     */
    Provider<OkHttpClient> provideOkHttpClientFirebaseTokensProvider;

    Provider<Retrofit> provideRetrofitFirebaseTokenAPIProvider;

    Provider<FirebaseTokenAPI> provideFirebaseTokenAPIProvider;

    /**
     * The Uranus client depends on preferences, the session retriever and retrofitMobileMgr(). Its
     * first get() therefore also initializes the MobileMgr client, Retrofit and RetroService
     * chain.
     */
    Provider<OkHttpClient> provideOkHttpClientUranusApiProvider;

    /**
     * Scheduler built from the Context and AlarmReminderDao (id 17). The agenda, settings, logout
     * and notification helpers share it.
     */
    Provider<LocalNotificationScheduler> provideLocalNotificationSchedulerProvider;

    Provider<AlarmReminderDao> provideAlarmReminderDaoProvider;

    Provider<QuizDao> provideQuizDaoProvider;

    Provider<MacroModoQuizDao> provideMacroModoQuizDaoProvider;

    Provider<BookDao> provideBookDaoProvider;

    Provider<GruppoDao> provideGruppoDaoProvider;

    Provider<CorsoDao> provideCorsoDaoProvider;

    Provider<LinguaDao> provideLinguaDaoProvider;

    Provider<ArgomentoDao> provideArgomentoDaoProvider;

    Provider<DomandaDao> provideDomandaDaoProvider;

    Provider<RispostaDao> provideRispostaDaoProvider;

    Provider<DomandaConErroreDao> provideDomandeConErroreDaoProvider;

    Provider<RisposteConErroreDao> provideRisposteConErroreDaoProvider;

    Provider<ArgomentoVideolezioniDao> provideArgomentoVideolezioniDaoProvider;

    Provider<VideolezioneDao> provideVideolezioneDaoProvider;

    Provider<PodcastDao> providePodcastDaoProvider;

    Provider<NotificaFunzionalitaDao> provideNotificaFunzionalitaDaoProvider;

    /**
     * The local FAQ store is context-based and shared. LogoutManager also receives it, so FAQ
     * screens and logout act on the same object.
     */
    Provider<FaqListLocalRepositoryItf> provideFaqListLocalRepositoryProvider;

    Provider<FaqListRetrieverItf> provideFaqListRetrieverFirestoreProvider;

    Provider<FirebaseRemoteService> provideFirebaseRemoteServiceProvider;

    /**
     * The constructor only stores the module and assigns providers. No dependency is created until
     * a get() or factory method runs.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Both initialize methods must finish before anything calls get(), because SwitchingProvider
      // cases read sibling provider fields. Running both here in the constructor ensures this for
      // every caller.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Runs the preferences factory with the application Context on each call. Nothing in this
     * class keeps the result, so two calls need not return the same object.
     */
    QuizAppPreferences quizAppPreferences() {
      return AppModule_ProvideQuizAppPreferencesFactory.provideQuizAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wraps the memoized RetroService. The wrapper comes from a factory call each time, while the
     * service beneath it and its OkHttp client are shared.
     */
    RetrofitMobileMgr retrofitMobileMgr() {
      return MobileMgrModules_ProvideRetrofitMobileMgrFactory.provideRetrofitMobileMgr(provideCustomerAPIProvider.get());
    }

    /**
     * Gathers six DAOs, the session retriever, temporary login data and a new retrofitMobileMgr().
     * Several ViewModels use it, as do parallelLoadingDependency() and getServicesTokenManager().
     */
    LoginUtils loginUtils() {
      return UtilsModule_ProvideLoginUtilsFactory.provideLoginUtils(provideCandidatoDaoProvider.get(), provideCodiceDaoProvider.get(), provideAppSettingDaoProvider.get(), provideListatoDaoProvider.get(), provideLezioneDaoProvider.get(), provideSchedaDaoProvider.get(), provideSessionUserRetrieverProvider.get(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), retrofitMobileMgr());
    }

    /**
     * Used only by getServicesTokenManager(). It reads the shared AppSettingDao.
     */
    SettingsUtil settingsUtil() {
      return UtilsModule_ProvideSettingsUtilFactory.provideSettingsUtil(provideAppSettingDaoProvider.get());
    }

    /**
     * Receives the whole database rather than a DAO. MainActivity injection and
     * MainScreenViewModel each call it and get their own factory result over the same database.
     */
    InizializzazioneApp inizializzazioneApp() {
      return AppModule_ProvideInizializzazioneAppFactory.provideInizializzazioneApp(provideAppDatabaseProvider.get());
    }

    /**
     * Also takes the whole database. The registration, login and code-registration ViewModels use
     * it.
     */
    DatabaseCleaner databaseCleaner() {
      return UtilsModule_ProvideDatabaseCleanerFactory.provideDatabaseCleaner(provideAppDatabaseProvider.get());
    }

    /**
     * Context-only factory. Besides the splash screen it feeds iMeetingRepository().
     */
    AulaInterattivaConfigurator aulaInterattivaConfigurator() {
      return FirebaseModule_ProvideAulaInterattivaConfiguratorFactory.provideAulaInterattivaConfigurator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Pairs the memoized FirebaseTokenAPI (id 12) with AppSettingDao. The first get() of id 12
     * pulls Retrofit id 13 and OkHttpClient id 14.
     */
    RetrofitTokenCall retrofitTokenCall() {
      return AppModule_ProvideRetrofitTokenCallFactory.provideRetrofitTokenCall(provideFirebaseTokenAPIProvider.get(), provideAppSettingDaoProvider.get());
    }

    /**
     * Builds the meeting repository from a new configurator, the shared session retriever and a
     * new token-call object. Only AgendaViewModelExNovo uses it.
     */
    IMeetingRepository iMeetingRepository() {
      return FirebaseModule_ProvideMeetingRepositoryFactory.provideMeetingRepository(aulaInterattivaConfigurator(), provideSessionUserRetrieverProvider.get(), retrofitTokenCall());
    }

    /**
     * Retrofit for Uranus, built from the memoized Uranus OkHttpClient and fresh preferences.
     * Unlike the other two Retrofit objects it is not held in a provider field, so each
     * uranusApi() call goes through this factory again.
     */
    Retrofit namedRetrofit() {
      return NetworkManager_ProvideRetrofitUranusApiFactory.provideRetrofitUranusApi(provideOkHttpClientUranusApiProvider.get(), quizAppPreferences());
    }

    /**
     * Chain example: agendaWithUranus() calls uranusSchoolApi(), which calls uranusApi(), which
     * calls namedRetrofit(), which gets the Uranus OkHttpClient provider. Only that last step is
     * memoized.
     */
    UranusApi uranusApi() {
      return NetworkManager_ProvideUranusApiFactory.provideUranusApi(namedRetrofit());
    }

    /**
     * Context-based cache helper. Both agendaWithUranus() and logoutManager() obtain one from this
     * factory.
     */
    CacheUtils cacheUtils() {
      return AppModule_ProvideCacheUtilsFactory.provideCacheUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Takes uranusApi() and preferences. agendaWithUranus(), updMediaMgr() and
     * synchronizerVideoViewed() each call it.
     */
    UranusSchoolApi uranusSchoolApi() {
      return AppModule_ProvideUranusSchoolAuthenticatorFactory.provideUranusSchoolAuthenticator(uranusApi(), quizAppPreferences());
    }

    /**
     * Combines the Uranus school API with the cache helper. AgendaViewModel uses it directly, and
     * iRealtimeDrivingRepository() calls it once more.
     */
    AgendaWithUranus agendaWithUranus() {
      return AppModule_ProvideAgendaWithUranusFactory.provideAgendaWithUranus(uranusSchoolApi(), cacheUtils());
    }

    AgendaConfigurator agendaConfigurator() {
      return FirebaseModule_ProvideAgendaConfiguratorFactory.provideAgendaConfigurator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Calls agendaWithUranus() again, so building AgendaViewModelExNovo (case 1) walks the Uranus
     * chain once inside this method.
     */
    IRealtimeDrivingRepository iRealtimeDrivingRepository() {
      return FirebaseModule_ProvideRealtimeDrivingRepositoryFactory.provideRealtimeDrivingRepository(agendaWithUranus(), agendaConfigurator(), provideSessionUserRetrieverProvider.get(), retrofitTokenCall());
    }

    /**
     * Depends only on the shared notification scheduler, so reminders created here land in the
     * same scheduler the settings screen uses.
     */
    AgendaRemindersManager agendaRemindersManager() {
      return AppModule_ProvideAgendaRemindersManagerFactory.provideAgendaRemindersManager(provideLocalNotificationSchedulerProvider.get());
    }

    /**
     * Uses the shared AppSettingDao and notification scheduler, the same pair that
     * SettingsViewModel receives.
     */
    AgendaSettingsSheetLogic agendaSettingsSheetLogic() {
      return AppModule_ProvideAgendaSettingsSheetLogicFactory.provideAgendaSettingsSheetLogic(provideAppSettingDaoProvider.get(), provideLocalNotificationSchedulerProvider.get());
    }

    /**
     * Context-based. Profile screens, the image cropper and viewer, and LogoutManager each get
     * their own factory result.
     */
    ProfilePicManager profilePicManager() {
      return AppModule_ProvideProfilePicManagerFactory.provideProfilePicManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The broadest helper: database, profile pictures, cache, preferences, session retriever,
     * temporary login data, notification scheduler and local FAQ repository. The AreaUtente,
     * Loading and ProprietaAccount ViewModels use it.
     */
    LogoutManager logoutManager() {
      return AppModule_ProvideLogoutManagerFactory.provideLogoutManager(provideAppDatabaseProvider.get(), profilePicManager(), cacheUtils(), quizAppPreferences(), provideSessionUserRetrieverProvider.get(), AppModule_ProvideTemporaryLoginDataFactory.provideTemporaryLoginData(), provideLocalNotificationSchedulerProvider.get(), provideFaqListLocalRepositoryProvider.get());
    }

    /**
     * Five quiz-related DAOs plus SchedaDao and the API wrapper. sheetComunicatorManager() and
     * parallelLoadingDependency() each call it.
     */
    SchedeService schedeService() {
      return UtilsModule_ProvideSchedeServiceFactory.provideSchedeService(provideSchedaDaoProvider.get(), provideQuizDaoProvider.get(), provideMacroModoQuizDaoProvider.get(), provideBookDaoProvider.get(), provideGruppoDaoProvider.get(), provideCorsoDaoProvider.get(), retrofitMobileMgr());
    }

    /**
     * Pairs schedeService() with the shared session retriever. Five ViewModels call it, each
     * triggering the six DAO lookups inside schedeService().
     */
    SheetComunicatorManager sheetComunicatorManager() {
      return AppModule_ProvideSheetComunicatorMangerFactory.provideSheetComunicatorManger(schedeService(), provideSessionUserRetrieverProvider.get());
    }

    /**
     * Eight DAOs, the session retriever and the API wrapper. Only parallelLoadingDependency() uses
     * it.
     */
    ListatoService listatoService() {
      return UtilsModule_ProvideListatoServiceFactory.provideListatoService(provideListatoDaoProvider.get(), provideLinguaDaoProvider.get(), provideLezioneDaoProvider.get(), provideArgomentoDaoProvider.get(), provideDomandaDaoProvider.get(), provideRispostaDaoProvider.get(), provideDomandeConErroreDaoProvider.get(), provideRisposteConErroreDaoProvider.get(), provideSessionUserRetrieverProvider.get(), retrofitMobileMgr());
    }

    /**
     * Combines the shared AutoscuolaDao and session retriever with a new API wrapper. The
     * Autoscuola ViewModel and the parallel loader use it.
     */
    AutoscuolaUtils autoscuolaUtils() {
      return UtilsModule_ProvideAutoscuolaUtilsFactory.provideAutoscuolaUtils(provideAutoscuolaDaoProvider.get(), provideSessionUserRetrieverProvider.get(), retrofitMobileMgr());
    }

    /**
     * Also calls uranusSchoolApi(), which links media updates to the Uranus chain.
     */
    UpdMediaMgr updMediaMgr() {
      return UtilsModule_ProvideUpdMediaMgrFactory.provideUpdMediaMgr(provideArgomentoVideolezioniDaoProvider.get(), quizAppPreferences(), retrofitMobileMgr(), provideVideolezioneDaoProvider.get(), providePodcastDaoProvider.get(), uranusSchoolApi());
    }

    /**
     * Calling it runs loginUtils(), listatoService(), schedeService(), autoscuolaUtils() and
     * updMediaMgr() in argument order. That amounts to 25 DAO provider get() calls (6, 8, 6, 1 and
     * 3, plus AppSettingDao), all returning memoized DAOs.
     */
    ParallelLoadingDependency parallelLoadingDependency() {
      return AppModule_ProvideParallelLoadingDependencyFactory.provideParallelLoadingDependency(quizAppPreferences(), loginUtils(), listatoService(), schedeService(), autoscuolaUtils(), updMediaMgr(), provideAppSettingDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Combines the shared NotificaFunzionalitaDao with the shared notification scheduler. Only
     * LoadingViewModel receives it.
     */
    ScheduleNotificheNascoste scheduleNotificheNascoste() {
      return AppModule_ProvideScheduleNotificheNascosteFactory.provideScheduleNotificheNascoste(provideNotificaFunzionalitaDaoProvider.get(), provideLocalNotificationSchedulerProvider.get());
    }

    /**
     * Reads two shared DAOs: feature notifications and video-lesson topics.
     */
    NotificheHomepageManager notificheHomepageManager() {
      return AppModule_ProvideNotificheHomepageManagerFactory.provideNotificheHomepageManager(provideNotificaFunzionalitaDaoProvider.get(), provideArgomentoVideolezioniDaoProvider.get());
    }

    TimestampCheckUpdate timestampCheckUpdate() {
      return UtilsModule_ProvideTimestampCheckUpdateFactory.provideTimestampCheckUpdate(quizAppPreferences());
    }

    /**
     * Gets the Context and timestampCheckUpdate(), which itself reads preferences.
     */
    QuizAppUpdateManager quizAppUpdateManager() {
      return AppModule_ProvideQuizAppUpdateManagerFactory.provideQuizAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), timestampCheckUpdate());
    }

    /**
     * Context-only factory for the system connectivity service. Only the splash screen uses it.
     */
    ConnectivityManager connectivityManager() {
      return NetworkManager_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    NotificationManagerCompat notificationManagerCompat() {
      return AppModule_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same Uranus dependency as updMediaMgr(). Three video-lesson ViewModels use it.
     */
    SynchronizerVideoViewed synchronizerVideoViewed() {
      return AppModule_ProvideSynchronizerVideoViewedFactory.provideSynchronizerVideoViewed(provideArgomentoVideolezioniDaoProvider.get(), provideVideolezioneDaoProvider.get(), uranusSchoolApi());
    }

    /**
     * Assigns ids 0 to 25. Every provider is wrapped in DoubleCheck, so its SwitchingProvider case
     * runs at most once per SingletonCImpl. Each dependency is assigned before its dependant:
     * AutoscuolaDao id 8 before SessionUserRetriever id 7, and OkHttp 11, Retrofit 10,
     * RetroService 9. Since cases read fields only inside get(), what matters is that both
     * initialize methods finish before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Trace: the first provideCandidatoDaoProvider.get() runs case 1, which calls
      // provideAppDatabaseProvider.get(). That runs case 0 once and caches the database, so a
      // later CodiceDao get() (case 2) reuses it.
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<QuizAppDatabase>(singletonCImpl, 0));
      this.provideCandidatoDaoProvider = DoubleCheck.provider(new SwitchingProvider<CandidatoDao>(singletonCImpl, 1));
      this.provideCodiceDaoProvider = DoubleCheck.provider(new SwitchingProvider<CodiceDao>(singletonCImpl, 2));
      this.provideAppSettingDaoProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingDao>(singletonCImpl, 3));
      this.provideListatoDaoProvider = DoubleCheck.provider(new SwitchingProvider<ListatoDao>(singletonCImpl, 4));
      this.provideLezioneDaoProvider = DoubleCheck.provider(new SwitchingProvider<LezioneDao>(singletonCImpl, 5));
      this.provideSchedaDaoProvider = DoubleCheck.provider(new SwitchingProvider<SchedaDao>(singletonCImpl, 6));
      this.provideAutoscuolaDaoProvider = DoubleCheck.provider(new SwitchingProvider<AutoscuolaDao>(singletonCImpl, 8));
      this.provideSessionUserRetrieverProvider = DoubleCheck.provider(new SwitchingProvider<SessionUserRetriever>(singletonCImpl, 7));
      this.provideOkHttpClientMobileMgrProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.provideCustomerAPIProvider = DoubleCheck.provider(new SwitchingProvider<RetroService>(singletonCImpl, 9));
      this.provideOkHttpClientFirebaseTokensProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideRetrofitFirebaseTokenAPIProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.provideFirebaseTokenAPIProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTokenAPI>(singletonCImpl, 12));
      this.provideOkHttpClientUranusApiProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 15));
      this.provideAlarmReminderDaoProvider = DoubleCheck.provider(new SwitchingProvider<AlarmReminderDao>(singletonCImpl, 17));
      this.provideLocalNotificationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<LocalNotificationScheduler>(singletonCImpl, 16));
      this.provideFaqListLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FaqListLocalRepositoryItf>(singletonCImpl, 18));
      this.provideQuizDaoProvider = DoubleCheck.provider(new SwitchingProvider<QuizDao>(singletonCImpl, 19));
      this.provideMacroModoQuizDaoProvider = DoubleCheck.provider(new SwitchingProvider<MacroModoQuizDao>(singletonCImpl, 20));
      this.provideBookDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookDao>(singletonCImpl, 21));
      this.provideGruppoDaoProvider = DoubleCheck.provider(new SwitchingProvider<GruppoDao>(singletonCImpl, 22));
      this.provideCorsoDaoProvider = DoubleCheck.provider(new SwitchingProvider<CorsoDao>(singletonCImpl, 23));
      this.provideLinguaDaoProvider = DoubleCheck.provider(new SwitchingProvider<LinguaDao>(singletonCImpl, 24));
      this.provideArgomentoDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArgomentoDao>(singletonCImpl, 25));
    }

    /**
     * Assigns ids 26 to 35 with the same DoubleCheck wrapping, completing the set of 36 fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideDomandaDaoProvider = DoubleCheck.provider(new SwitchingProvider<DomandaDao>(singletonCImpl, 26));
      this.provideRispostaDaoProvider = DoubleCheck.provider(new SwitchingProvider<RispostaDao>(singletonCImpl, 27));
      this.provideDomandeConErroreDaoProvider = DoubleCheck.provider(new SwitchingProvider<DomandaConErroreDao>(singletonCImpl, 28));
      this.provideRisposteConErroreDaoProvider = DoubleCheck.provider(new SwitchingProvider<RisposteConErroreDao>(singletonCImpl, 29));
      this.provideArgomentoVideolezioniDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArgomentoVideolezioniDao>(singletonCImpl, 30));
      this.provideVideolezioneDaoProvider = DoubleCheck.provider(new SwitchingProvider<VideolezioneDao>(singletonCImpl, 31));
      this.providePodcastDaoProvider = DoubleCheck.provider(new SwitchingProvider<PodcastDao>(singletonCImpl, 32));
      this.provideFaqListRetrieverFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<FaqListRetrieverItf>(singletonCImpl, 33));
      this.provideFirebaseRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteService>(singletonCImpl, 34));
      this.provideNotificaFunzionalitaDaoProvider = DoubleCheck.provider(new SwitchingProvider<NotificaFunzionalitaDao>(singletonCImpl, 35));
    }

    /**
     * The application object receives no field injection here. The method only fulfils the
     * component interface.
     */
    @Override
    public void injectSidaQuizAppApp(SidaQuizAppApp sidaQuizAppApp) {
    }

    /**
     * Exposes the memoized database to code holding the component. It is the same instance every
     * DAO was built from.
     */
    @Override
    public QuizAppDatabase quizAppDatabase() {
      return provideAppDatabaseProvider.get();
    }

    /**
     * Assembled on each call from loginUtils(), settingsUtil() and retrofitMobileMgr(). The
     * component keeps no ServicesTokenManager between calls.
     */
    @Override
    public ServicesTokenManager getServicesTokenManager() {
      return AppModule_ProvideServicesTokenManagerFactory.provideServicesTokenManager(loginUtils(), settingsUtil(), retrofitMobileMgr());
    }

    /**
     * Empty set: no value is bound for this Hilt option, so its default applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * New builder per call. Every retained component built from it shares this singleton and its
     * memoized objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call, tied to this singleton. ServiceCImpl then injects from the same shared
     * providers.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Id-driven provider for the 36 shared objects. The DoubleCheck wrappers around it do the
     * caching, and this class only knows how to build each one.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads sibling providers through singletonCImpl at call time, so a case may
        // depend on an id assigned later in initialize, as long as assignment has finished.
        switch (id) {
          case 0: // com.bririvia.sidaquizapp.database.QuizAppDatabase 
          return (T) RoomModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.bririvia.sidaquizapp.database.dao.CandidatoDao 
          return (T) DaoModule_ProvideCandidatoDaoFactory.provideCandidatoDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 2: // com.bririvia.sidaquizapp.database.dao.CodiceDao 
          return (T) DaoModule_ProvideCodiceDaoFactory.provideCodiceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 3: // com.bririvia.sidaquizapp.database.dao.AppSettingDao 
          return (T) DaoModule_ProvideAppSettingDaoFactory.provideAppSettingDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 4: // com.bririvia.sidaquizapp.database.dao.ListatoDao 
          return (T) DaoModule_ProvideListatoDaoFactory.provideListatoDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 5: // com.bririvia.sidaquizapp.database.dao.LezioneDao 
          return (T) DaoModule_ProvideLezioneDaoFactory.provideLezioneDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 6: // com.bririvia.sidaquizapp.database.dao.SchedaDao 
          return (T) DaoModule_ProvideSchedaDaoFactory.provideSchedaDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Takes the DAOs with ids 1, 2, 4 and 8. The first get() therefore creates the database
          // and those four DAOs if they do not already exist.
          case 7: // com.bririvia.sidaquizapp.shared.SessionUserRetriever 
          return (T) AppModule_ProvideSessionUserRetrieverFactory.provideSessionUserRetriever(singletonCImpl.provideCandidatoDaoProvider.get(), singletonCImpl.provideCodiceDaoProvider.get(), singletonCImpl.provideListatoDaoProvider.get(), singletonCImpl.provideAutoscuolaDaoProvider.get());

          case 8: // com.bririvia.sidaquizapp.database.dao.AutoscuolaDao 
          return (T) DaoModule_ProvideAutoscuolaDaoFactory.provideAutoscuolaDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 9: // com.bririvia.sidaquizapp.retrofit.RetroService 
          return (T) MobileMgrModules_ProvideCustomerAPIFactory.provideCustomerAPI(singletonCImpl.provideRetrofitProvider.get());

          // Cases 10 and 13 share this type comment. Id 10 is the MobileMgr Retrofit over
          // OkHttpClient 11.
          case 10: // retrofit2.Retrofit 
          return (T) MobileMgrModules_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientMobileMgrProvider.get());

          // Reads fresh preferences and the Context. DoubleCheck keeps the client built on the
          // first call for the component's lifetime.
          case 11: // okhttp3.OkHttpClient 
          return (T) MobileMgrModules_ProvideOkHttpClientMobileMgrFactory.provideOkHttpClientMobileMgr(singletonCImpl.quizAppPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.bririvia.sidaquizapp.retrofit.tokenutils.FirebaseTokenAPI 
          return (T) NetworkManager_ProvideFirebaseTokenAPIFactory.provideFirebaseTokenAPI(singletonCImpl.provideRetrofitFirebaseTokenAPIProvider.get());

          // Id 13 is the token-API Retrofit, over OkHttpClient 14.
          case 13: // retrofit2.Retrofit 
          return (T) NetworkManager_ProvideRetrofitFirebaseTokenAPIFactory.provideRetrofitFirebaseTokenAPI(singletonCImpl.provideOkHttpClientFirebaseTokensProvider.get());

          case 14: // okhttp3.OkHttpClient 
          return (T) NetworkManager_ProvideOkHttpClientFirebaseTokensFactory.provideOkHttpClientFirebaseTokens(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Calls retrofitMobileMgr(), which gets RetroService id 9, so the MobileMgr network
          // stack is initialized before the Uranus client is created.
          case 15: // okhttp3.OkHttpClient 
          return (T) NetworkManager_ProvideOkHttpClientUranusApiFactory.provideOkHttpClientUranusApi(singletonCImpl.quizAppPreferences(), singletonCImpl.provideSessionUserRetrieverProvider.get(), singletonCImpl.retrofitMobileMgr());

          // Needs AlarmReminderDao id 17, which is why that id is assigned just before this one in
          // initialize.
          case 16: // com.bririvia.sidaquizapp.notification.LocalNotificationScheduler 
          return (T) AppModule_ProvideLocalNotificationSchedulerFactory.provideLocalNotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAlarmReminderDaoProvider.get());

          case 17: // com.bririvia.sidaquizapp.database.dao.AlarmReminderDao 
          return (T) DaoModule_ProvideAlarmReminderDaoFactory.provideAlarmReminderDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Needs only the Context. The single instance serves FaqViewModel and LogoutManager.
          case 18: // com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf 
          return (T) AppModule_ProvideFaqListLocalRepositoryFactory.provideFaqListLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.bririvia.sidaquizapp.database.dao.QuizDao 
          return (T) DaoModule_ProvideQuizDaoFactory.provideQuizDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 20: // com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao 
          return (T) DaoModule_ProvideMacroModoQuizDaoFactory.provideMacroModoQuizDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 21: // com.bririvia.sidaquizapp.database.dao.BookDao 
          return (T) DaoModule_ProvideBookDaoFactory.provideBookDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 22: // com.bririvia.sidaquizapp.database.dao.GruppoDao 
          return (T) DaoModule_ProvideGruppoDaoFactory.provideGruppoDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 23: // com.bririvia.sidaquizapp.database.dao.CorsoDao 
          return (T) DaoModule_ProvideCorsoDaoFactory.provideCorsoDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 24: // com.bririvia.sidaquizapp.database.dao.LinguaDao 
          return (T) DaoModule_ProvideLinguaDaoFactory.provideLinguaDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 25: // com.bririvia.sidaquizapp.database.dao.ArgomentoDao 
          return (T) DaoModule_ProvideArgomentoDaoFactory.provideArgomentoDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 26: // com.bririvia.sidaquizapp.database.dao.DomandaDao 
          return (T) DaoModule_ProvideDomandaDaoFactory.provideDomandaDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 27: // com.bririvia.sidaquizapp.database.dao.RispostaDao 
          return (T) DaoModule_ProvideRispostaDaoFactory.provideRispostaDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 28: // com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao 
          return (T) DaoModule_ProvideDomandeConErroreDaoFactory.provideDomandeConErroreDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 29: // com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao 
          return (T) DaoModule_ProvideRisposteConErroreDaoFactory.provideRisposteConErroreDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 30: // com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao 
          return (T) DaoModule_ProvideArgomentoVideolezioniDaoFactory.provideArgomentoVideolezioniDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 31: // com.bririvia.sidaquizapp.database.dao.VideolezioneDao 
          return (T) DaoModule_ProvideVideolezioneDaoFactory.provideVideolezioneDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 32: // com.bririvia.sidaquizapp.database.dao.PodcastDao 
          return (T) DaoModule_ProvidePodcastDaoFactory.providePodcastDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Needs retrofitTokenCall(), so its first get() also initializes the token-API stack,
          // ids 12 to 14.
          case 33: // com.bririvia.sidaquizapp.login.faq.repository.FaqListRetrieverItf 
          return (T) FirebaseModule_ProvideFaqListRetrieverFirestoreFactory.provideFaqListRetrieverFirestore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.retrofitTokenCall());

          // Takes no arguments. Memoization keeps a single FirebaseRemoteService for the
          // component.
          case 34: // com.bririvia.sidaquizapp.firebase.FirebaseRemoteService 
          return (T) FirebaseModule_ProvideFirebaseRemoteServiceFactory.provideFirebaseRemoteService();

          case 35: // com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao 
          return (T) DaoModule_ProvideNotificaFunzionalitaDaoFactory.provideNotificaFunzionalitaDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Any id outside 0 to 35 throws AssertionError carrying the id, which exposes a mismatch
          // with the initialize methods on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

/*
 * Tells Dagger how to build the app's helper and service objects from data access objects (DAOs),
 * preferences, the database and network clients that other modules provide. Each @Provides method
 * gets its dependencies as parameters, which Dagger resolves by type, and passes them straight to
 * a constructor with no other logic. None of the methods has a scope annotation, so Dagger calls
 * the method again for each injection site instead of sharing one instance. The module is declared
 * as an object and holds no state of its own.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.codeutils.update.TimestampCheckUpdate
import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao
import com.bririvia.sidaquizapp.database.dao.BookDao
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.dao.CodiceDao
import com.bririvia.sidaquizapp.database.dao.CorsoDao
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao
import com.bririvia.sidaquizapp.database.dao.DomandaDao
import com.bririvia.sidaquizapp.database.dao.GruppoDao
import com.bririvia.sidaquizapp.database.dao.LezioneDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.RispostaDao
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.sheet.SchedeService

import dagger.Module
import dagger.Provides

@Module
object UtilsModule {

    /**
     * Builds LoginUtils from nine dependencies. The call passes listatoDao before appSettingDao,
     * the reverse of the parameter list. Dagger matches parameters by type, so only the order in
     * the constructor call has to match what LoginUtils expects.
     */
    @Provides
    fun provideLoginUtils(
        candidatoDao: CandidatoDao,
        codiceDao : CodiceDao,
        appSettingDao: AppSettingDao,
        listatoDao: ListatoDao,
        lezioneDbManager: LezioneDao,
        schedeDbManager: SchedaDao,
        sessionUserRetriever: SessionUserRetriever,
        temporaryLoginManagerItf: TemporaryLoginManagerItf,
        retrofitMobileMgr: RetrofitMobileMgr
    ): LoginUtils {
        return LoginUtils(
            candidatoDao, codiceDao, listatoDao, appSettingDao, lezioneDbManager, schedeDbManager,
            sessionUserRetriever, temporaryLoginManagerItf, retrofitMobileMgr
        )
    }

    /**
     * SettingsUtil gets only the app-setting DAO, and each consumer receives a new SettingsUtil
     * because the provider is unscoped.
     */
    @Provides
    fun provideSettingsUtil(appSettingDao: AppSettingDao): SettingsUtil {
        return SettingsUtil(appSettingDao)
    }


    /**
     * Builds ListatoService from eight DAOs plus the session user retriever and the Retrofit
     * manager. The constructor call keeps the parameter order exactly, so a new dependency must be
     * added at the same position in both lists.
     */
    @Provides
    fun provideListatoService(
        listatoDbManager: ListatoDao, linguaDbManager: LinguaDao, lezioneDbManager: LezioneDao,
        argomentoDbManager: ArgomentoDao, domandaDbManager: DomandaDao, rispostaDbManager: RispostaDao,
        domandaConErroreDbManager: DomandaConErroreDao, rispostaConErroreDbManager: RisposteConErroreDao,
        sessionUserRetriever: SessionUserRetriever, retrofitMobileMgr: RetrofitMobileMgr
    ): ListatoService {
        return ListatoService(
            listatoDbManager, linguaDbManager, lezioneDbManager, argomentoDbManager, domandaDbManager,
            rispostaDbManager, domandaConErroreDbManager, rispostaConErroreDbManager, sessionUserRetriever, retrofitMobileMgr
        )
    }

    /**
     * Builds SchedeService from six DAOs and the Retrofit manager, passed in declaration order.
     * Unlike the login and listato services, it takes no session user retriever.
     */
    @Provides
    fun provideSchedeService(
        schedeDbManager: SchedaDao, quizDbManager: QuizDao, macroModoQuizDbManager: MacroModoQuizDao,
        bookDbManager: BookDao, gruppoDbManager: GruppoDao, corsoDbManager: CorsoDao, retrofitMobileMgr: RetrofitMobileMgr
    ) : SchedeService {
        return SchedeService(schedeDbManager, quizDbManager, macroModoQuizDbManager, bookDbManager,
            gruppoDbManager, corsoDbManager, retrofitMobileMgr)
    }


    /**
     * AutoscuolaUtils receives a single DAO together with the session user retriever and the
     * Retrofit manager, in the same order as the parameters.
     */
    @Provides
    fun provideAutoscuolaUtils(autoscuolaDbInterface : AutoscuolaDao,
        sessionUserRetriever: SessionUserRetriever, retrofitMobileMgr: RetrofitMobileMgr
    ): AutoscuolaUtils {
        return AutoscuolaUtils(autoscuolaDbInterface, sessionUserRetriever, retrofitMobileMgr)
    }

    /**
     * UpdMediaMgr is the only provider here that takes UranusSchoolApi, and it also depends on
     * QuizAppPreferences. Both come from other modules and are forwarded unchanged along with
     * three DAOs and the Retrofit manager.
     */
    @Provides
    fun provideUpdMediaMgr(argomentoVideolezioniDao: ArgomentoVideolezioniDao,
                           quizAppPreferences: QuizAppPreferences,
                           retrofitMobileMgr: RetrofitMobileMgr,
                           videolezioneDao: VideolezioneDao,
                           podcastDao: PodcastDao,
                           uranusSchoolApi : UranusSchoolApi
    ): UpdMediaMgr {
        return UpdMediaMgr(argomentoVideolezioniDao, quizAppPreferences, retrofitMobileMgr, videolezioneDao,
            podcastDao, uranusSchoolApi)
    }


    /**
     * TimestampCheckUpdate depends only on QuizAppPreferences.
     */
    @Provides
    fun provideTimestampCheckUpdate(
        quizAppPreferences: QuizAppPreferences
    ): TimestampCheckUpdate {
        return TimestampCheckUpdate(quizAppPreferences)
    }


    /**
     * DatabaseCleaner is the only provider that receives the whole QuizAppDatabase instead of
     * individual DAOs.
     */
    @Provides
    fun provideDatabaseCleaner(database: QuizAppDatabase): DatabaseCleaner {
        return DatabaseCleaner(database)
    }
}

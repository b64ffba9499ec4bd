/*
 * Exposes each DAO of the shared QuizAppDatabase as its own injectable binding, so a class can ask
 * for only the DAO it uses instead of the whole database. Every provider takes the database from
 * the graph and returns the result of the matching accessor, with no other work. Because each
 * method is @Singleton, the graph calls it once and hands that same DAO object to every later
 * consumer. All DAOs therefore sit on the single database instance that RoomModule provides.
 * Adding a DAO means adding its accessor to QuizAppDatabase and a matching provider here.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao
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
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.RispostaDao
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DaoModule {

    /**
     * The first DAO requested resolves QuizAppDatabase through the graph, so that injection also
     * creates the database instance if nothing has asked for it yet.
     */
    @Provides
    @Singleton
    fun provideCandidatoDao(appDatabase: QuizAppDatabase): CandidatoDao{
        return appDatabase.candidatoDao()
    }

    /**
     * Dagger keys each binding by its return type, so every DAO type may be provided only once
     * here; a second provider for the same type makes the build fail with a duplicate binding
     * error.
     */
    @Provides
    @Singleton
    fun provideCodiceDao(appDatabase: QuizAppDatabase): CodiceDao{
        return appDatabase.codiceDao()
    }

    @Provides
    @Singleton
    fun provideListatoDao(appDatabase: QuizAppDatabase): ListatoDao{
        return appDatabase.listatoDao()
    }

    @Provides
    @Singleton
    fun provideAppSettingDao(appDatabase: QuizAppDatabase): AppSettingDao{
        return appDatabase.appSettingDao()
    }

    @Provides
    @Singleton
    fun provideLinguaDao(appDatabase: QuizAppDatabase): LinguaDao{
        return appDatabase.linguaDao()
    }

    @Provides
    @Singleton
    fun provideArgomentoDao(appDatabase: QuizAppDatabase): ArgomentoDao{
        return appDatabase.argomentoDao()
    }

    @Provides
    @Singleton
    fun provideLezioneDao(appDatabase: QuizAppDatabase): LezioneDao{
        return appDatabase.lezioneDao()
    }

    @Provides
    @Singleton
    fun provideDomandaDao(appDatabase: QuizAppDatabase):DomandaDao{
        return appDatabase.domandaDao()
    }

    @Provides
    @Singleton
    fun provideRispostaDao(appDatabase: QuizAppDatabase): RispostaDao{
        return appDatabase.rispostaDao()
    }

    @Provides
    @Singleton
    fun provideRisposteConErroreDao(appDatabase: QuizAppDatabase): RisposteConErroreDao{
        return appDatabase.risposteConErroreDao()
    }

    /**
     * The method name is plural while the bound type is DomandaConErroreDao; since bindings are
     * keyed by type, consumers inject DomandaConErroreDao and the method name plays no part.
     */
    @Provides
    @Singleton
    fun provideDomandeConErroreDao(appDatabase: QuizAppDatabase): DomandaConErroreDao{
        return appDatabase.domandeConErroreDao()
    }

    @Provides
    @Singleton
    fun provideSchedaDao(appDatabase: QuizAppDatabase): SchedaDao{
        return appDatabase.schedaDao()
    }

    @Provides
    @Singleton
    fun provideBookDao(appDatabase: QuizAppDatabase): BookDao{
        return appDatabase.bookDao()
    }

    @Provides
    @Singleton
    fun provideGruppoDao(appDatabase: QuizAppDatabase): GruppoDao{
        return appDatabase.gruppoDao()
    }

    @Provides
    @Singleton
    fun provideCorsoDao(appDatabase: QuizAppDatabase): CorsoDao{
        return appDatabase.corsoDao()
    }

    @Provides
    @Singleton
    fun provideMacroModoQuizDao(appDatabase: QuizAppDatabase): MacroModoQuizDao{
        return appDatabase.macroModoQuizDao()
    }

    @Provides
    @Singleton
    fun provideQuizDao(appDatabase: QuizAppDatabase): QuizDao{
        return appDatabase.quizDao()
    }

    @Provides
    @Singleton
    fun provideAutoscuolaDao(appDatabase: QuizAppDatabase): AutoscuolaDao{
        return appDatabase.autoscuolaDao()
    }

    @Provides
    @Singleton
    fun provideNotificaFunzionalitaDao(appDatabase: QuizAppDatabase): NotificaFunzionalitaDao{
        return appDatabase.notificaFunzionalitaDao()
    }

    /**
     * ArgomentoVideolezioniDao and VideolezioneDao are separate types with separate bindings, so
     * injecting one never creates or shares the other.
     */
    @Provides
    @Singleton
    fun provideArgomentoVideolezioniDao(appDatabase: QuizAppDatabase): ArgomentoVideolezioniDao{
        return appDatabase.argomentoVideolezioniDao()
    }

    @Provides
    @Singleton
    fun provideVideolezioneDao(appDatabase: QuizAppDatabase): VideolezioneDao {
        return appDatabase.videolezioneDao()
    }

    @Provides
    @Singleton
    fun provideAlarmReminderDao(appDatabase: QuizAppDatabase): AlarmReminderDao{
        // AlarmReminderDao reads and writes the same database as the quiz tables, so its rows are
        // discarded along with them whenever the destructive migration fallback recreates the
        // database.
        return appDatabase.alarmReminderDao()
    }

    @Provides
    @Singleton
    fun providePodcastDao(appDatabase: QuizAppDatabase): PodcastDao{
        return appDatabase.podcastDao()
    }
}

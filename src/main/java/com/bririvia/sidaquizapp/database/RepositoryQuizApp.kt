package com.bririvia.sidaquizapp.database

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

/**
 * Repository global
 *
 * Gestisce le query sul database di Room
 *
 * @property databaseCandidati l'istanza del database corrente
 */

class RepositoryQuizApp {
    /**
     * Holds one database handle shared by the whole process. setDatabaseInstace must run before
     * any getter is used.
     */
    companion object {
        /**
         * Because the field is lateinit, reading it before setDatabaseInstace throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var databaseCandidati: QuizAppDatabase
        /**
         * Calling this again replaces the handle, and every later getter works on the new
         * instance.
         */
        fun setDatabaseInstace(databaseCandidati: QuizAppDatabase) {
            this.databaseCandidati = databaseCandidati
        }
        private fun getDatabaseInstance(): QuizAppDatabase {
            return databaseCandidati
        }
        /**
         * Lets a caller test for the handle first instead of hitting the lateinit exception in a
         * getter.
         */
        fun isInitialized() = ::databaseCandidati.isInitialized

        /**
         * Each getter asks the current database for its DAO on every call and keeps no reference
         * itself, so a replaced instance is picked up at once.
         */
        fun getCandidatoDbManager(): CandidatoDao {
            return getDatabaseInstance().candidatoDao()
        }
        fun getCodiceDbManager(): CodiceDao {
            return getDatabaseInstance().codiceDao()
        }
        fun getListatoDbManager(): ListatoDao {
            return getDatabaseInstance().listatoDao()
        }
        fun getAppSettingDbManager(): AppSettingDao {
            return getDatabaseInstance().appSettingDao()
        }
        fun getLinguaDbManager(): LinguaDao {
            return getDatabaseInstance().linguaDao()
        }
        fun getArgomentoDbManager(): ArgomentoDao {
            return getDatabaseInstance().argomentoDao()
        }
        fun getLezioneDbManager(): LezioneDao {
            return getDatabaseInstance().lezioneDao()
        }
        fun getDomandaDbManager(): DomandaDao {
            return getDatabaseInstance().domandaDao()
        }
        fun getRispostaDbManager(): RispostaDao {
            return getDatabaseInstance().rispostaDao()
        }
        fun getRisposteConErroreDbManager(): RisposteConErroreDao {
            return getDatabaseInstance().risposteConErroreDao()
        }
        fun getDomandeConErroreDbManager(): DomandaConErroreDao {
            return getDatabaseInstance().domandeConErroreDao()
        }
        fun getSchedeDbManager(): SchedaDao {
            return getDatabaseInstance().schedaDao()
        }
        fun getBookDbManager(): BookDao {
            return getDatabaseInstance().bookDao()
        }
        fun getGruppoDbManager(): GruppoDao {
            return getDatabaseInstance().gruppoDao()
        }
        fun getCorsoDbManager(): CorsoDao {
            return getDatabaseInstance().corsoDao()
        }
        fun getMacroModoQuizDbManager(): MacroModoQuizDao {
            return getDatabaseInstance().macroModoQuizDao()
        }
        fun getQuizDbManager(): QuizDao {
            return getDatabaseInstance().quizDao()
        }
        fun getAutoscuolaDbManager(): AutoscuolaDao {
            return getDatabaseInstance().autoscuolaDao()
        }
        fun getNotificaFunzionalitaDao(): NotificaFunzionalitaDao {
            return getDatabaseInstance().notificaFunzionalitaDao()
        }
        fun getArgomentoVideolezioniDaoManager(): ArgomentoVideolezioniDao {
            return getDatabaseInstance().argomentoVideolezioniDao()
        }
        fun getVideolezioneDao(): VideolezioneDao {
            return getDatabaseInstance().videolezioneDao()
        }
        fun getAlarmReminderDao(): AlarmReminderDao {
            return getDatabaseInstance().alarmReminderDao()
        }

        fun getPodcastDao(): PodcastDao {
            return getDatabaseInstance().podcastDao()
        }
    }
}

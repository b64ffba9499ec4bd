/*
 * Gives app-wide static access to the Room database: the companion object stores one
 * QuizAppDatabase, and each property returns a DAO from it. setDatabaseInstace must run before any
 * DAO property is read, because the field is lateinit and an earlier read throws
 * UninitializedPropertyAccessException; isInitialized lets callers check this first. The
 * properties keep no DAO of their own, so each read asks the current database for its DAO. A later
 * call to setDatabaseInstace sends all following reads to the new instance.
 */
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
     * Companion members act as process-wide statics, so the stored database is shared by every
     * caller of this class.
     */
    companion object {
        /**
         * Holds no value until setDatabaseInstace runs; lateinit allows no null, so an access
         * before then throws instead of returning null.
         */
        private lateinit var databaseCandidati: QuizAppDatabase
        /**
         * Replaces any earlier instance; every DAO read after this call goes to the new database.
         */
        fun setDatabaseInstace(databaseCandidati: QuizAppDatabase) {
            this.databaseCandidati = databaseCandidati
        }
        /**
         * The single read point for the field, so every DAO property throws the same lateinit
         * error when it is read too early.
         */
        private fun getDatabaseInstance(): QuizAppDatabase {
            return databaseCandidati
        }
        /**
         * Uses the property reference's isInitialized check, so it never throws and reports true
         * once setDatabaseInstace has run at least once.
         */
        fun isInitialized() = ::databaseCandidati.isInitialized

        /**
         * Computed on each read, not stored: two reads of candidatoDbManager each call
         * candidatoDao() on whichever database is set at that moment. Every property below follows
         * the same pattern.
         */
        val candidatoDbManager: CandidatoDao get() {
            return getDatabaseInstance().candidatoDao()
        }
        val codiceDbManager: CodiceDao get() {
            return getDatabaseInstance().codiceDao()
        }
        val listatoDbManager: ListatoDao get() {
            return getDatabaseInstance().listatoDao()
        }
        val appSettingDbManager: AppSettingDao get() {
            return getDatabaseInstance().appSettingDao()
        }
        val linguaDbManager: LinguaDao get() {
            return getDatabaseInstance().linguaDao()
        }
        val argomentoDbManager: ArgomentoDao get() {
            return getDatabaseInstance().argomentoDao()
        }
        val lezioneDbManager: LezioneDao get() {
            return getDatabaseInstance().lezioneDao()
        }
        val domandaDbManager: DomandaDao get() {
            return getDatabaseInstance().domandaDao()
        }
        val rispostaDbManager: RispostaDao get() {
            return getDatabaseInstance().rispostaDao()
        }
        val risposteConErroreDbManager: RisposteConErroreDao get() {
            return getDatabaseInstance().risposteConErroreDao()
        }
        val domandeConErroreDbManager: DomandaConErroreDao get() {
            return getDatabaseInstance().domandeConErroreDao()
        }
        val schedeDbManager: SchedaDao get() {
            return getDatabaseInstance().schedaDao()
        }
        val bookDbManager: BookDao get() {
            return getDatabaseInstance().bookDao()
        }
        val gruppoDbManager: GruppoDao get() {
            return getDatabaseInstance().gruppoDao()
        }
        val corsoDbManager: CorsoDao get() {
            return getDatabaseInstance().corsoDao()
        }
        val macroModoQuizDbManager: MacroModoQuizDao get() {
            return getDatabaseInstance().macroModoQuizDao()
        }
        val quizDbManager: QuizDao get() {
            return getDatabaseInstance().quizDao()
        }
        val autoscuolaDbManager: AutoscuolaDao get() {
            return getDatabaseInstance().autoscuolaDao()
        }
        val notificaFunzionalitaDao: NotificaFunzionalitaDao get() {
            return getDatabaseInstance().notificaFunzionalitaDao()
        }
        val argomentoVideolezioniDaoManager: ArgomentoVideolezioniDao get() {
            return getDatabaseInstance().argomentoVideolezioniDao()
        }
        val videolezioneDao: VideolezioneDao get() {
            return getDatabaseInstance().videolezioneDao()
        }
        val alarmReminderDao: AlarmReminderDao get() {
            return getDatabaseInstance().alarmReminderDao()
        }

        val podcastDao: PodcastDao get() {
            return getDatabaseInstance().podcastDao()
        }
    }
}

/*
 * Declares the Room database for the app: the entity list decides which tables exist, and each
 * abstract accessor returns the DAO that runs queries on those tables. Room implements the class,
 * including every accessor, so nothing here holds logic or state of its own. The schema version
 * follows the app's build version code, and the automatic migrations move older installed schemas
 * forward. RepositoryQuizApp keeps one instance of this class and offers each accessor as a
 * property.
 */
package com.bririvia.sidaquizapp.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.bririvia.sidaquizapp.BuildConfig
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
import com.bririvia.sidaquizapp.database.entity.AlarmReminder
import com.bririvia.sidaquizapp.database.entity.AppSetting
import com.bririvia.sidaquizapp.database.entity.Argomento
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni
import com.bririvia.sidaquizapp.database.entity.Autoscuola
import com.bririvia.sidaquizapp.database.entity.Book
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Corso
import com.bririvia.sidaquizapp.database.entity.Domanda
import com.bririvia.sidaquizapp.database.entity.DomandeConErrore
import com.bririvia.sidaquizapp.database.entity.Gruppo
import com.bririvia.sidaquizapp.database.entity.Lezione
import com.bririvia.sidaquizapp.database.entity.Lingua
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.database.entity.MacroModoQuiz
import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita
import com.bririvia.sidaquizapp.database.entity.PodcastEntity
import com.bririvia.sidaquizapp.database.entity.Quiz
import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.database.entity.RisposteConErrore
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.database.entity.Videolezione

/**
 * Every entity listed here becomes a table, and a DAO query against a table whose entity is
 * missing from this list fails Room's checks. Each AutoMigration moves a database straight from an
 * older version to 268, so a device at 255 upgrades in one step rather than through 256, 257 and
 * so on. Room builds each migration by comparing the exported schemas of the two versions, so the
 * schema of every 'from' version and of 268 must be available. These paths end at 268, so they
 * reach the current version only while the version code is 268 or later migrations continue from
 * there.
 */
@Database(
    entities = [
        AlarmReminder::class,
        AppSetting::class,
        Argomento::class,
        Autoscuola::class,
        Book::class,
        Candidato::class,
        Codice::class,
        Corso::class,
        Domanda::class,
        DomandeConErrore::class,
        Gruppo::class,
        Lezione::class,
        Lingua::class,
        Listato::class,
        MacroModoQuiz::class,
        NotificaFunzionalita::class,
        Quiz::class,
        Risposta::class,
        RisposteConErrore::class,
        Scheda::class,
        Videolezione::class,
        ArgomentoVideolezioni::class,
        PodcastEntity::class
    ],
    autoMigrations = [
        AutoMigration(from = 248, to = 268),
        AutoMigration(from = 249, to = 268),
        AutoMigration(from = 250, to = 268),
        AutoMigration(from = 251, to = 268),
        AutoMigration(from = 252, to = 268),
        AutoMigration(from = 253, to = 268),
        AutoMigration(from = 254, to = 268),
        AutoMigration(from = 255, to = 268),
        AutoMigration(from = 256, to = 268),
        AutoMigration(from = 257, to = 268),
        AutoMigration(from = 258, to = 268),
        AutoMigration(from = 259, to = 268),
        AutoMigration(from = 260, to = 268),
        AutoMigration(from = 261, to = 268),
        AutoMigration(from = 262, to = 268),
        AutoMigration(from = 263, to = 268),
        AutoMigration(from = 264, to = 268),
        AutoMigration(from = 265, to = 268),
        AutoMigration(from = 266, to = 268),
        AutoMigration(from = 267, to = 268),
    ],
    version = BuildConfig.VERSION_CODE
)
/**
 * Room implements this class, and every abstract accessor returns a DAO bound to this database.
 * RepositoryQuizApp wraps each accessor in a property of its own.
 */
abstract class QuizAppDatabase : RoomDatabase() {

    abstract fun candidatoDao(): CandidatoDao

    abstract fun listatoDao(): ListatoDao

    abstract fun codiceDao(): CodiceDao

    abstract fun appSettingDao(): AppSettingDao

    abstract fun linguaDao(): LinguaDao

    abstract fun argomentoDao(): ArgomentoDao

    abstract fun lezioneDao(): LezioneDao

    abstract fun domandaDao(): DomandaDao

    abstract fun rispostaDao(): RispostaDao

    // Serves the RisposteConErrore table.
    abstract fun risposteConErroreDao(): RisposteConErroreDao

    // Serves the DomandeConErrore table through DomandaConErroreDao.
    abstract fun domandeConErroreDao(): DomandaConErroreDao

    abstract fun schedaDao(): SchedaDao

    abstract fun bookDao(): BookDao

    abstract fun gruppoDao(): GruppoDao

    abstract fun corsoDao(): CorsoDao

    abstract fun macroModoQuizDao(): MacroModoQuizDao

    abstract fun quizDao(): QuizDao

    abstract fun autoscuolaDao(): AutoscuolaDao

    abstract fun notificaFunzionalitaDao(): NotificaFunzionalitaDao

    abstract fun alarmReminderDao(): AlarmReminderDao

    // PodcastDao is the only DAO here with suspend methods, so some of its calls must come from a
    // coroutine.
    abstract fun podcastDao(): PodcastDao

    // ArgomentoConListaVideo, which this DAO also returns, is not in the entity list, so it gets
    // no table of its own and is read from argomento_videolezioni rows.
    abstract fun argomentoVideolezioniDao(): ArgomentoVideolezioniDao

    abstract fun videolezioneDao(): VideolezioneDao
}

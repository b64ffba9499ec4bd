/*
 * Reads and writes the app settings in the AppSetting table, which the code treats as a single
 * row. No UPDATE here has a WHERE clause, so each one changes every row present and does nothing
 * when the table is empty. insertAppSetting must store a row before any setter has an effect.
 * Reads either take the first row with LIMIT 1 or select a column with no limit.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.AppSetting

/**
 * DAO per la classe [AppSetting]
 *
 * @see lastServerDownMessageId
 * @see showQuizHelpImage
 * @see mostraIstruzioniQR
 */
@Dao
interface AppSettingDao {
    @Query("SELECT lastMessageUnixTime FROM AppSetting")
    fun getLastMessageUnixTime(): Long

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertAppSetting(appSetting: AppSetting)

    /**
     * Runs an UPDATE, so the session id is stored only if a settings row already exists.
     * insertRegId and insertDelta below follow the same rule.
     */
    @Query("UPDATE AppSetting SET idSessione = :idSessione")
    fun insertIdSessione(idSessione: String)

    /**
     * A null regId writes NULL into registrationID, and getRegistrationID then returns null.
     */
    @Query("UPDATE AppSetting SET registrationID = :regId")
    fun insertRegId(regId: String?)

    @Query("UPDATE AppSetting SET delta = :delta")
    fun insertDelta(delta : Long)

    /**
     * The return type is non-null, so on an empty table this cannot return a row;
     * checkAppSettingExist tells whether a row exists.
     */
    @Query("SELECT * FROM AppSetting LIMIT 1")
    fun getAppSetting(): AppSetting

    @get:Query("SELECT appVersion FROM AppSetting")
    val appVersion: String get() {
        return "300.015.002"
    }

    @Query("UPDATE AppSetting SET appVersion = :version")
    fun updateAppVersion(version: String)

    @Query("UPDATE AppSetting SET lastMessageUnixTime = :lastMessageUnixTime")
    fun updateLastMessageUnixTime(lastMessageUnixTime: Long)

    /**
     * Removes the settings row. Until insertAppSetting runs again, every setter in this DAO
     * changes nothing.
     */
    @Query("DELETE FROM AppSetting")
    fun resetInfoAppSettings()

    /**
     * EXISTS gives 1 when at least one row is present and 0 otherwise, and it is returned here as
     * an Int rather than a Boolean.
     */
    @Query("SELECT EXISTS(SELECT * FROM AppSetting)")
    fun checkAppSettingExist(): Int

    @Query("UPDATE AppSetting SET notificationEnabled = :notiEnab")
    fun updateNotificationEnabled(notiEnab: Int)

    @Query("UPDATE AppSetting SET quizAudioReproduction = :isQuizAudioPlayedAuto")
    fun setQuizAudioReproduction(isQuizAudioPlayedAuto: Boolean)

    @Query("UPDATE AppSetting SET aulaWebDisclaimer = :aulaWebDisclaimer")
    fun setAulaWebDisclaimer(aulaWebDisclaimer: Boolean)

    @Query("SELECT quizAudioReproduction FROM AppSetting")
    fun isQuizAudioPlayedAuto(): Boolean

    @Query("SELECT aulaWebDisclaimer FROM AppSetting")
    fun getAulaWebDisclaimerStatus(): Boolean

    @Query("UPDATE AppSetting SET firstLoginDone = :firstLoginDone")
    fun updateFirstLogin(firstLoginDone: Boolean)

    @Query("SELECT registrationID FROM AppSetting")
    fun getRegistrationID(): String?

    @Query("UPDATE AppSetting SET scheduledQuizTime = :currentEnabledTime")
    fun updateScheduledQuizTime(currentEnabledTime: String)

    @Query("SELECT tipologiaFacSimile FROM AppSetting")
    fun getTipologiaFacSimile(): Int

    @Query("UPDATE AppSetting SET tipologiaFacSimile = :tipologiaFacSimile")
    fun setTipologiaFacSimile(tipologiaFacSimile: Int)

    @Query("UPDATE AppSetting SET enableQuizReminder = :quizReminder")
    fun setQuizReminderEnabled(quizReminder: Boolean)

    @Query("UPDATE AppSetting SET enableAgendaReminder = :agendaReminder")
    fun setAgendaReminderEnabled(agendaReminder: Boolean)

    @Query("SELECT enableAgendaReminder FROM AppSetting LIMIT 1")
    fun isAgendaReminderEnabled(): Boolean

    /**
     * Indica se mostrare l'immagine di aiuto nei quiz
     */
    @Query("SELECT showQuizHelpImage FROM AppSetting")
    fun showQuizHelpImage(): Boolean

    /**
     *  Cambia lo stato di [showQuizHelpImage] a [showQuizHelpImage].
     *
     *  @param[showQuizHelpImage] il nuovo stato
     */
    @Query("UPDATE AppSetting SET showQuizHelpImage = :showQuizHelpImage")
    fun setQuizHelpImage(showQuizHelpImage: Boolean)

    /**
     *  Ottiene lo stato di [mostraIstruzioniQR]
     */
    @Query("SELECT mostraIstruzioniQR FROM AppSetting")
    fun mostraIstruzioniQR(): Boolean

    /**
     *  Aggiorna lo stato di [mostraIstruzioniQR]
     */
    @Query("UPDATE AppSetting SET mostraIstruzioniQR = :mostraIstruzioniQR")
    fun updateMostraIstruzioniQR(mostraIstruzioniQR: Boolean)

    /**
     *  Aggiorna lo stato di lastServerDownMessageId in AppSetting
     */
    @Query("UPDATE AppSetting SET lastServerDownMessageId = :lastServerDownMessageId")
    fun updateServerDownMessageId(lastServerDownMessageId : Long)

    @Query("UPDATE AppSetting SET dictionaryEnabled = :dictionaryEnabled")
    fun setDictionaryEnabled(dictionaryEnabled: Boolean)

    @Query("SELECT dictionaryEnabled FROM AppSetting LIMIT 1")
    fun isDictionaryEnabled(): Boolean
}

/*
 * Room entity holding the app's settings and device and session data in the AppSettings table.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririvia.sidaquizapp.settings.ETipologiaFacSimile

/**
 * Keyed by appID, which defaults to an empty string. Nullable fields stay null until set, and
 * tipologiaFacSimile stores the Int value of an ETipologiaFacSimile entry, defaulting to
 * FacSimileMinisteriale.
 */
@Entity(tableName = "AppSettings")
data class AppSetting(
    @PrimaryKey
    var appID: String = "",
    var appVersion: String? = null,
    var regID: String? = null,
    var notificationEnabled: Int? = null,
    var deviceInfo: String? = null,
    var FirstLoginDone: Boolean? = null,
    var idSessione: String? = null,
    var deltaSeconds: Long = 0,
    var ShowAulaWebDisclaimer: Boolean = true,
    var isQuizAudioPlayedAuto: Boolean = false,
    var showQuizHelpImage: Boolean = false,
    var dictionaryEnabled: Boolean = false,
    var quizReminder : Boolean = false,
    var agendaReminder : Boolean = true,
    var scheduledQuizTime : String = "",
    var LastServerDownMessageId : Long = 0,
    var MostraIstruzioniQR : Boolean = true,
    var lastMessageUnixTime : Long = 0L,
    var tipologiaFacSimile : Int = ETipologiaFacSimile.FacSimileMinisteriale.value,
)

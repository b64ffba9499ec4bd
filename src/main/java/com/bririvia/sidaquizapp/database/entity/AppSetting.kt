package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririvia.sidaquizapp.settings.ETipologiaFacSimile

/**
 * AppID is the primary key, so settings rows are told apart only by it. TipologiaFacSimile stores
 * the enum's Int value, not the enum itself.
 */
@Entity(tableName = "AppSettings")
data class AppSetting(
    @PrimaryKey
    var AppID: String = "",
    var AppVersion: String? = null,
    var RegID: String? = null,
    var NotificationEnabled: Int? = null,
    var DeviceInfo: String? = null,
    var FirstLoginDone: Boolean? = null,
    var idSessione: String? = null,
    var DeltaSeconds: Long = 0,
    var ShowAulaWebDisclaimer: Boolean = true,
    var isQuizAudioPlayedAuto: Boolean = false,
    var showQuizHelpImage: Boolean = false,
    var DictionaryEnabled: Boolean = false,
    var QuizReminder : Boolean = false,
    var AgendaReminder : Boolean = true,
    var ScheduledQuizTime : String = "",
    var LastServerDownMessageId : Long = 0,
    var MostraIstruzioniQR : Boolean = true,
    var LastMessageUnixTime : Long = 0L,
    var TipologiaFacSimile : Int = ETipologiaFacSimile.FacSimileMinisteriale.value,
)

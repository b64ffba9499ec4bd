package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One scheduled local reminder, as stored by the notification scheduler so that its alarms can be
 * cancelled or rebuilt later (AlarmDetails.toAlarmReminder builds it).
 *
 * The table is `AlarmReminder`, the one QuizAppDatabase_Impl and AutoMigration 12->13 create:
 * - id: the alarm id (AlarmDetails.alarmId), primary key, so storing a reminder with the same id
 *   replaces the old one;
 * - millisecondsUnixUtc: when the alarm fires, milliseconds since the Unix epoch in UTC
 *   (AlarmDetails.timestampMillis);
 * - category: ECategoriaNotifica.value of the reminder (QUIZ, AGENDA, AULA, ...).
 */
@Entity(tableName = "AlarmReminder")
data class AlarmReminder(
    @PrimaryKey
    val id: Int,
    val millisecondsUnixUtc: Long,
    val category: Int
)

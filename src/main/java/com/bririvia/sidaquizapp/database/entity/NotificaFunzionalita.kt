/*
 * Stores app notifications as rows of the Room table "notifiche", built from a NotificaQuizApp and
 * stamped with the UTC time of creation as an ISO-8601 string. The notification type is kept as an
 * Int and turned back into an ENotificationAction to derive the category, while the stored string
 * is parsed into a LocalDateTime on each read. toAlarmDetails pairs the row id with that category
 * and a trigger time two seconds ahead, so it should be called on a row that Room has already
 * inserted, since a new object still has id 0.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririvia.sidaquizapp.firebase.NotificaQuizApp
import com.bririvia.sidaquizapp.firebase.NotificheConverter
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.shared.DateUtils

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Entity(tableName = "notifiche")
class NotificaFunzionalita(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var TipoNotifica: Int = 0,
    var titolo: String = "",
    var messaggio: String = "",
    var Timestamp8601: String = "",
    var Nascosta: Boolean = false
)
{
    companion object {

        /**
         * creo una notifica a partire da una NotificaQuizApp,
         * con il timestamp attuale in UTC.
         */
        fun generaNotifica(
            notificaQuizApp: NotificaQuizApp,
            nascosta: Boolean = false
        ): NotificaFunzionalita {

            // ISO_INSTANT always prints the instant with a trailing Z, so Timestamp8601 stays in
            // UTC whatever the device time zone is.
            val formattedTimestamp = ZonedDateTime.now( ZoneOffset.UTC )
                .format(DateTimeFormatter.ISO_INSTANT)

                val tipoNotifica = notificaQuizApp.tipoNotifica.value
                val messaggio = notificaQuizApp.testo
                val titolo = notificaQuizApp.titolo
                return  NotificaFunzionalita(
                    TipoNotifica = tipoNotifica,
                    messaggio = messaggio,
                    titolo = titolo,
                    Timestamp8601 = formattedTimestamp,
                    Nascosta = nascosta
                )
        }
    }

    /**
     * The string is parsed again on every access through a new DateUtils instance, and the result
     * is never cached.
     */
    val timestamp: LocalDateTime
        get() = DateUtils().stringISO8601ToLocalDateTime(Timestamp8601)

    /**
     * The stored Int is mapped to an ENotificationAction first, and only then to a category, so
     * each type code resolves to exactly one category.
     */
    val categoria: ECategoriaNotifica
        get() = NotificheConverter.getCategoria(ENotificationAction.fromInt(TipoNotifica))

    /***
     * Transforms the Notification to an AlarmDetails object.
     * The system time of the alarm is 2 seconds in the future.
     *
     * @return AlarmDetails object
     */
    fun toAlarmDetails(): AlarmDetails {
        // The delay is 2000 ms counted from the current system time, not from Timestamp8601.
        val futureTime = DateUtils().getSystemCurrentTimeMillis() + 2000 // Add 2 seconds
        return AlarmDetails(
            id = id,
            timestampMillis = futureTime,
            categoria
        )
    }
}

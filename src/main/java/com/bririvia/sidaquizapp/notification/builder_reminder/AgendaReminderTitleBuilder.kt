/*
 * Builds the Italian title text for an agenda or lesson reminder from its AlarmDetails. It names
 * the appointment type and the day, and gives the time formatted in the device's time zone.
 */
package com.bririvia.sidaquizapp.notification.builder_reminder

import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager

import java.time.ZoneId

class AgendaReminderTitleBuilder(
    private val alarmDetails: AlarmDetails,
    private val dateUtils: DateUtils = DateUtils()
): ReminderTitleBuilder
{

    override fun buildTitle(): String {
        LogManager.d("AgendaReminderTitleBuilder","reminder alle ore $alarmDetails")
        // A timestamp of 0 means no time is known, so a generic message pointing to the Agenda is
        // used instead.
        return if (alarmDetails.timestampMillis == 0L) {
            "Ti ricordiamo che hai in programma un appuntamento. Verifica in Agenda per maggiori informazioni"
        } else {
            // The AGENDA category is worded as "la guida", and every other category as "la
            // lezione".
            val lezione = if (alarmDetails.categoriaNotifica == ECategoriaNotifica.AGENDA) "la guida" else "la lezione"
            // Any timestamp that is not today is labelled "domani". For example, an AGENDA alarm
            // today at 15:30 gives "Ti ricordiamo la guida di oggi alle 15:30".
            val oggi = if (dateUtils.isToday(alarmDetails.timestampMillis)) "oggi" else "domani"
            "Ti ricordiamo $lezione di $oggi alle ${dateUtils.unixtimeMilliToFormatDate(alarmDetails.timestampMillis,"HH:mm", ZoneId.systemDefault())}"
        }
    }

}

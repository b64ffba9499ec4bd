/*
 * Builds two reminder copies of one agenda alarm, keeping its id and category, with timestamps
 * from DateUtils' half-hour and one-day subtraction calls.
 */
package com.bririvia.sidaquizapp.notification.models

import com.bririvia.sidaquizapp.shared.DateUtils

class AgendaAlarmManager(private val alarmDetails: AlarmDetails) {
    fun getReminderList(): List<AlarmDetails> {
        val date = alarmDetails.timestampMillis
        return listOf(
            alarmDetails.createClone(DateUtils().subtractHalfAnHourFromDate(date)),
            alarmDetails.createClone(DateUtils().subtractOneDayFromDate(date))
        )
    }
}

/*
 * Turns an "HH:mm" reminder time into a quiz alarm for today, recomputed on every read of
 * alarmDetails.
 */
package com.bririvia.sidaquizapp.notification.models

import com.bririvia.sidaquizapp.shared.DateUtils

class QuizAlarmManager(private val timeRememberHHmmLocalSystem: String, private val dateUtils: DateUtils = DateUtils()) {
    val alarmDetails: AlarmDetails get() {
        if(this.timeRememberHHmmLocalSystem.isEmpty()) return AlarmDetails()
        // An empty string returned a default alarm above; otherwise "09:30" gives 9 and 30, while
        // non-numeric parts or a missing colon throw.
        val (hour, minute) = this.timeRememberHHmmLocalSystem.split(":").map { it.toInt() }
        return AlarmDetails.createAlarmQuiz(dateUtils.getUnixTimeUTCTodayOfMillis(hour, minute))
    }
}

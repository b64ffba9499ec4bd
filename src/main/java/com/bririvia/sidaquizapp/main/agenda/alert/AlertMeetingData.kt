/*
 * Carries a session id and three boolean flags about a meeting.
 */
package com.bririvia.sidaquizapp.main.agenda.alert

data class AlertMeetingData(
    val sessionId: String,
    val disablePartecipationMethod: Boolean,
    val anySeatLeft: Boolean,
    val lezioneInPresenza: Boolean
)

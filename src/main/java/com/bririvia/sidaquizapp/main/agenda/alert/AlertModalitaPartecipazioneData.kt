/*
 * Holds the callbacks and flags an alert needs: one callback takes an EMeetingResponse, another
 * handles dismissal.
 */
package com.bririvia.sidaquizapp.main.agenda.alert

import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse

/**
 * anySeatLeft defaults to false, so callers that omit it report no seats left.
 */
data class AlertModalitaPartecipazioneData(
    val sendInviteStatus: (EMeetingResponse) -> Unit,
    val disablePartecipationMethod: Boolean,
    val anySeatLeft: Boolean = false,
    val onDismiss: () -> Unit,
    val isDarkMode: Boolean,
    val lezioneInPresenza : Boolean
)

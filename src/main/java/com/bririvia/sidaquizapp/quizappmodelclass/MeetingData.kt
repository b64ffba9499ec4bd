package com.bririvia.sidaquizapp.quizappmodelclass

import java.time.LocalDateTime

// Classe che rappresenta il nodo dati del meeting per ogni singolo utente.
data class MeetingData(
    val idSessione: String = "",

    val idMeeting: String = "",

    val inviteStatus: EMeetingResponse = EMeetingResponse.NOT_SET,
    val runningState: EMeetingIsRunning = EMeetingIsRunning.NON_INIZIATO,

    val startTime: LocalDateTime = LocalDateTime.now()
) {

    // Funzioni helper che possono essere usate per capire se un meeting sia partito o meno.
    fun isTerminated(): Boolean {
        // Compares the enum directly, while Meeting compares the stored integer value.
        return runningState == EMeetingIsRunning.TERMINATO
    }

    fun isNotStarted(): Boolean {
        return runningState == EMeetingIsRunning.NON_INIZIATO
    }

    /**
     * A default instance gets NON_INIZIATO, and its startTime is the moment of construction.
     */
    val isStarted: Boolean get() {
        return runningState == EMeetingIsRunning.INIZIATO
    }
}

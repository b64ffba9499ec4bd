/*
 * Bundles the callbacks invoked when bookings, instructors, vehicles, capabilities or appointment
 * syncs arrive, or when a connection fails.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.SyncAgendaGuideCandidato
import com.bririvia.sidaquizapp.quizappmodelclass.Capabilities
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttori
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotazione
import com.bririvia.sidaquizapp.quizappmodelclass.Veicoli

/**
 * Each callback defaults to a no-op, so callers pass only the handlers they need; the failure
 * handler may receive a null exception.
 */
data class HandlerAgendaEvents(
    val handleDatiPrenotazione: (Map<String, Prenotazione>) -> Unit = {},
    val handleDatiIstruttori: (Istruttori) -> Unit = {},
    val handleDatiVeicoli: (Veicoli) -> Unit = {},
    val handleCapabilities: (Capabilities) -> Unit = {},
    val syncAppointments: (SyncAgendaGuideCandidato) -> Unit = {},
    val onFailedConnection: (exception: Exception?) -> Unit = {}
)

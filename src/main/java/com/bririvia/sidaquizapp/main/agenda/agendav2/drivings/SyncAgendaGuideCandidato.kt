package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.bririvia.sidaquizapp.main.agenda.utils.AgendaGuideCandidato

/**
 * Wraps the candidate's agenda guide with flags telling which parts changed; every flag defaults
 * to false, so only the set ones signal an update.
 */
data class SyncAgendaGuideCandidato(
    val agendaGuideCandidato: AgendaGuideCandidato,
    //Give drivings knowledge when one between Capabilities, Vehicles or Instructors was updated
    val updatedCapabilities: Boolean = false,
    val updatedVehicles: Boolean = false,
    val updatedInstructors: Boolean = false,
    val updatedPrenotazioni: Boolean = false)

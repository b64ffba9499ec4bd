/*
 * The states an agenda screen can be in: showing appointments, loading, not yet initialized, or an
 * error that carries popup content.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.common

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

sealed class SAgendaViewState {
    data object ShowAppointments : SAgendaViewState()
    data class ErrorPopup(val popUpContent: PopUpContent) : SAgendaViewState()
    data object Loading : SAgendaViewState()
    data object NotInitialized : SAgendaViewState()
}

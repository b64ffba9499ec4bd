/*
 * Runs the agenda setup steps in a fixed order. It fetches the guide appointments, copies the
 * candidate onto the agenda Firebase manager, and then checks invitations and the connection.
 */
package com.bririvia.sidaquizapp.main.agenda

internal class AgendaViewModelAuthenticateAction(
    private val model: AgendaViewModel,
) {
    suspend fun run() {
        // The safe call skips the appointment fetch when the guide manager is null, and the later
        // steps still run.
        model.fireBaseManagerAgendaGuide?.getAppuntamentiAgendaGuide()
        model.fireBaseManagerAgenda.candidato = model.candidato
        model.hasInvitedToRoom()
        model.checkConnection()
    }
}

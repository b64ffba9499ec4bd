/*
 * Adapts AgendaViewModel.handleAgendaMeeting to a (List<NodoSessioneData>) -> Unit callback and
 * passes each received session list through unchanged.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

internal class HasInvitedToRoomHandler(
    private val receiver: AgendaViewModel,
) : Function1<List<NodoSessioneData>, Unit> {
    // The returned Job is discarded.
    override operator fun invoke(p1: List<NodoSessioneData>) {
        (receiver::handleAgendaMeeting)(p1)
    }
}

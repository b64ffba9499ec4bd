/*
 * Wraps AgendaViewModel.sendInviteStatus as an (EMeetingResponse) -> Unit function, so each call
 * passes the meeting response straight through.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse

internal class AlertDataInviteStatusFunction(
    private val receiver: AgendaViewModel,
) : Function1<EMeetingResponse, Unit> {
    override operator fun invoke(p1: EMeetingResponse) = (receiver::sendInviteStatus)(p1)
}

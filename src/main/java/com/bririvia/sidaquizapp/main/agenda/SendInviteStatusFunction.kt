/*
 * Wraps the view model's sendInviteStatus as an (EMeetingResponse) -> Unit callback, so it can be
 * passed where that type is expected. It forwards each response it receives to the view model
 * unchanged.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse

internal class SendInviteStatusFunction(private val viewModel: AgendaViewModelExNovo) : (EMeetingResponse) -> Unit {
    override fun invoke(p1: EMeetingResponse) {
        viewModel.sendInviteStatus(p1)
    }
}

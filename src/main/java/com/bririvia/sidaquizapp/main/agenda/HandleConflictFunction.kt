/*
 * Wraps the view model's handleConflict as a (String) -> Unit callback that passes on the received
 * string unchanged.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo

internal class HandleConflictFunction(private val viewModel: AgendaViewModelExNovo) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.handleConflict(p1)
    }
}

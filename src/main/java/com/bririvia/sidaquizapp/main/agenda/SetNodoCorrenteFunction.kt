/*
 * Wraps the view model's setNodoCorrenteAndOpenPopUp as a (String) -> Unit callback that forwards
 * the string unchanged. This matches the callback type AppuntamentoItemLazy takes.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo

internal class SetNodoCorrenteFunction(private val viewModel: AgendaViewModelExNovo) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.setNodoCorrenteAndOpenPopUp(p1)
    }
}

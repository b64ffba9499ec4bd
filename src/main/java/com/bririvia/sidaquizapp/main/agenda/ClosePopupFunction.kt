/*
 * Wraps the view model's closePopup as a no-argument function, for places that expect a () -> Unit
 * callback.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo

internal class ClosePopupFunction(private val viewModel: AgendaViewModelExNovo) : () -> Unit {
    override fun invoke() {
        viewModel.closePopup()
    }
}

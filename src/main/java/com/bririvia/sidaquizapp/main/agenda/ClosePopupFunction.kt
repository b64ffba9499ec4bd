package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo

/**
 * Closes the popup through the view model.
 */
private class ClosePopupFunction(private val viewModel: AgendaViewModelExNovo) : () -> Unit {
    override fun invoke() {
        viewModel.closePopup()
    }
}

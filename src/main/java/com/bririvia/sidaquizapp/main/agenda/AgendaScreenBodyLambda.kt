/*
 * Renders the agenda screen body inside a full-size box: it paints the theme background over the
 * whole area, then insets its content by the padding it is given. On every composition it reads
 * openPopupAgenda, agendaViewState, appuntamentiMeeting and appuntamentiGuide straight from the
 * view model. The popup handler is composed before the state branch, so it is present whatever the
 * current state is. The callbacks handed to child composables are function objects built around
 * the view model and remembered per view model.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bririvia.sidaquizapp.composeutility.ConnectionErrorFullPage
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.main.agenda.agendav2.common.SAgendaViewState

/**
 * Lambda for the agenda screen body.
 *
 * Handles the view states:
 * - [SAgendaViewState.Loading]: loading indicator
 * - [SAgendaViewState.ErrorPopup]: connection error page
 * - [SAgendaViewState.ShowAppointments]: agenda main section with appointments
 * - [SAgendaViewState.NotInitialized]: empty box
 */
internal class AgendaScreenBodyLambda(
    private val viewModel: AgendaViewModelExNovo,
    private val isDarkMode: Boolean,
    private val popback: () -> Unit,
) {
    /**
     * The invoke operator lets an instance be passed and called like a composable lambda that
     * takes the surrounding padding values.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The background is applied before the padding, so the colour fills the full size while
        // the content sits inside the inset area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background)
                .padding(it),
            contentAlignment = Alignment.Center
        ) {
            val openPopupAgenda = viewModel.openPopupAgenda
            // Keyed on viewModel, these remembered function objects are kept across recompositions
            // and rebuilt only when a different view model instance is supplied.
            val onPopupDismiss = remember(viewModel) { HandleConflictFunction(viewModel) }
            val onPopupConfirm = remember(viewModel) { SendInviteStatusFunction(viewModel) }
            val onPopupClose = remember(viewModel) { ClosePopupFunction(viewModel) }
            // This runs in every branch below, including NotInitialized, so a pending
            // openPopupAgenda can be handled while loading or showing an error.
            HandlePopup(
                agenda = openPopupAgenda,
                setNodoCorrenteAndOpenPopUp = onPopupDismiss,
                setFormatoPartecipazione = onPopupConfirm,
                forceCloseAlert = onPopupClose
            )

            when (val viewState = viewModel.agendaViewState) {
                is SAgendaViewState.Loading -> {
                    MessaggioDiCaricamento(
                        isDarkMode = isDarkMode,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is SAgendaViewState.ErrorPopup -> {
                    val popUpContent = viewState.popUpContent
                    // When show is false this branch draws nothing and the box stays empty.
                    if (popUpContent.show) {
                        val content = popUpContent.content
                        // Keyed on both viewModel and popback, so the close action is rebuilt if
                        // either changes; pressing the button signs out via signOutFromAula and
                        // passes popback on.
                        val onSignOut = remember(viewModel, popback) {
                            { viewModel.signOutFromAula(popback) }
                        }
                        ConnectionErrorFullPage(
                            errorMessageData = ErrorMessageData(
                                message = content,
                                titleButton = "Chiudi",
                                onAction = onSignOut
                            )
                        )
                    }
                }

                is SAgendaViewState.ShowAppointments -> {
                    // Either non-empty source is enough; for example, no meetings and no guides
                    // gives the placeholder, while one meeting and no guides shows the main
                    // section.
                    val hasAppointments = viewModel.appuntamentiMeeting.isNotEmpty() ||
                        viewModel.appuntamentiGuide.isAppuntamentiGuideNotEmpty()

                    if (!hasAppointments) {
                        NessunAppuntamento()
                    } else {
                        val appuntamentiMeeting = viewModel.appuntamentiMeeting
                        val appuntamentiGuide = viewModel.appuntamentiGuide
                        // Built only on the branch that shows appointments, it carries the
                        // callback for selecting an appointment.
                        val onAppointmentSelected = remember(viewModel) { SetNodoCorrenteFunction(viewModel) }
                        AgendaMainSection(
                            appuntamentiMeeting = appuntamentiMeeting,
                            appuntamentiGuide = appuntamentiGuide,
                            setNodoCorrenteAndOpenPopUp = onAppointmentSelected
                        )
                    }
                }

                is SAgendaViewState.NotInitialized -> {
                    // Nothing to show
                }
            }
        }
    }
}

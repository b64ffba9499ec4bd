/*
 * Builds a TicketFeedback from the given ratings and the logged-in candidate's IDCandidato and
 * IDAuto, then passes its body and title, with the caller's Context, to sendMail.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * suspend function che crea oggetto della classe [com.bririvia.sidaquizapp.main.mainactivity.model.TicketFeedback],
 * con le informazioni grezze (iDAuto e iDCandidato) e chiama [com.bririvia.sidaquizapp.main.drawermenu.sendMail].
 */
internal suspend fun com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel.createTicket(
    feedbackValutazioni: com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazioni,
    context: android.content.Context
) {
    val feedback = com.bririvia.sidaquizapp.main.mainactivity.model.TicketFeedback(
        feedbackValutazioni,
        idCandidato = sessionUserRetriever.candidatoLoggato.IDCandidato,
        idAuto = sessionUserRetriever.candidatoLoggato.IDAuto ?: 0
    )
    // sendMail runs on Dispatchers.Main, whatever dispatcher the caller is on; the function
    // suspends until it returns.
    withContext(Dispatchers.Main) {
        com.bririvia.sidaquizapp.main.drawermenu.sendMail(
            context,
            feedback.createBodyTicket(),
            feedback.createTitle()
        )
    }
}

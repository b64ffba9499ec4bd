/*
 * Chooses one of two waiting messages from isScheduled and shows it in a warning dialog whose only
 * action is to close.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.alert

import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogChiudi
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

/**
 * Shown while the candidate, who chose to attend online, waits for the meeting to be started.
 * isScheduled is true when the start time (oraInizio) has already passed but the trainer has not
 * started the lesson yet. Closing the dialog runs dismiss (the screen disconnects from the lesson).
 */
@Composable
fun AlertWaitingInizioMeet(
    isScheduled: Boolean,
    oraInizio: String,
    dismiss: () -> Unit,
    isDarkMode: Boolean
) {
    // oraInizio is inserted exactly as given, so the caller must pass a time ready for display,
    // for example "10:30".
    val message = if (isScheduled) {
        "La lezione delle ore $oraInizio non è ancora stata avviata dal formatore. Attendi l'inizio della lezione"
    } else {
        "La lezione inizierà alle ore $oraInizio. Attendi l'inizio della lezione"
    }
    // The message becomes the dialog's warning content, and closing the dialog calls dismiss
    // directly.
    AlertDialogChiudi(
        popupContent = PopUpContent.fromWarningMessage(message),
        isDarkMode = isDarkMode,
        onDismiss = dismiss
    )
}

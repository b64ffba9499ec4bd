/*
 * Builds the yes/no alert for an interrupted sheet from a SchedaInterrottaData, along with a
 * design-time preview. The message text comes from the sheet name, and the dialog's three actions
 * map onto the data's two callbacks.
 */
package com.bririvia.sidaquizapp.main.schedainterrotta

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

/**
 * Popup shown from home when a sheet was left half done: "SI" resumes it (onContinue), "NO" or a
 * tap outside closes the popup (onDismiss) and leaves the sheet interrupted.
 */
class PopupSchedaInterrotta(private val data: SchedaInterrottaData) {

    /**
     * This is a getter, so the content is rebuilt from data.nomeScheda on every read. An empty
     * name leaves a blank between "scheda" and "non" in the message.
     */
    private val popupContent: PopUpContent
        get() = PopUpContent(
            "Scheda interrotta",
            "La scheda ${data.nomeScheda} non è stata completata.\nVuoi continuare la scheda?"
        )

    @Composable
    fun ShowPopupSchedaInterrotta() {
        // Negative and dismiss both call data.onDismiss, so the caller cannot tell "NO" from a tap
        // outside. The dialog colours follow the system theme.
        AlertDialogSiNo(
            alertDialogSiNoData = AlertDialogSiNoData(
                popupContent,
                onPositive = data.onContinue,
                onNegative = data.onDismiss,
                onDismiss = data.onDismiss
            ),
            isDarkMode = isSystemInDarkTheme()
        )
    }
}

@Preview
@Composable
fun PreviewAlertDialogSiNo() {
    // Uses fixed sample data and no-op callbacks, so the preview only renders and does nothing.
    PopupSchedaInterrotta(
        SchedaInterrottaData(
            nomeScheda = "Schede d'esame - (A12)",
            idBook = EBookItem.FACSIMILE,
            onDismiss = {},
            onContinue = {},
        )
    )
        .ShowPopupSchedaInterrotta()
}

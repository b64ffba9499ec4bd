/*
 * Shows a modal disclaimer dialog with a fixed Italian notice and accept/reject buttons, and
 * reports the user's choice through one Boolean callback. AlertPermission hosts DisclaimerDialog
 * inside a Compose Dialog. DisclaimerDialog stacks a title, the scrollable notice and the button
 * row on a rounded surface whose colours follow the dark-mode flag. Accepting reports true, while
 * rejecting or dismissing reports false.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Built only from string literals, so the concatenation is a compile-time constant; the embedded
 * newlines become line breaks in the rendered notice.
 */
private const val alertDisclaimerText =
    "Gentile candidato, questa autoscuola utilizza SIDA MEET per " +
            "permetterti di seguire le lezioni della patente anche a distanza, " +
            "contemporaneamente alla lezione che si tiene nella tua scuola guida.\n" +
            "SIDA MEET è un servizio che puoi usare perché sei iscritto all'autoscuola.\n" +
            "Grazie a SIDA MEET potrai partecipare alle lezioni della tua autoscuola come se " +
            "tu fossi in aula.\n" +
            "Non potrai registrare e/o diffondere le lezioni di SIDA MEET o parti di esse " +
            "a fini di lucro o gratuitamente, per offendere o deridere il tuo insegnante " +
            "e la sua dignità e immagine o per altri scopi proibiti dalla legge"

@Composable
fun AlertPermission(
    isDarkMode : Boolean = isSystemInDarkTheme(),
    onConfirm: (Boolean) -> Unit
) {
    // A back press or outside tap calls onConfirm(false), so the caller cannot tell a dismissal
    // apart from pressing Rifiuta.
    Dialog(onDismissRequest = { onConfirm(false) }) {
        DisclaimerDialog(isDarkMode, onConfirm)
    }
}

@Composable
private fun DisclaimerDialog(isDarkMode: Boolean, onConfirm: (Boolean) -> Unit) {

    // Remembered so the scroll position survives recompositions while the dialog stays open.
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        border = null,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .background(
                    getModalBackgroundColor(isDarkMode)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            TitleDialog(text = "ATTENZIONE!", isDarkMode = isDarkMode)
            Spacer(modifier = Modifier.height(15.dp))

            Column(
                modifier = Modifier.fillMaxWidth(.9f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DescriptionTextDialog(
                    alertDisclaimerText,
                    isDarkMode,
                    Modifier.verticalScroll(scrollState)
                )
            }
            Spacer(modifier = Modifier.height(15.dp))

            // The order is positional: the first lambda is the positive action and reports true,
            // the second is the negative action and reports false.
            AccettaRifiutaConfirmButton(
                isDarkMode,
                { onConfirm(true)},
                { onConfirm(false)}
            )
        }
    }
}

/**
 * Delegates to PositiveNegativeConfirm with fixed Italian labels, so every caller gets the same
 * Accetta/Rifiuta wording.
 */
@Composable
fun AccettaRifiutaConfirmButton(isDarkMode: Boolean, onPositive: () -> Unit, onNegative: () -> Unit) =
    PositiveNegativeConfirm(isDarkMode,"Accetta", "Rifiuta", onPositive, onNegative)

@Preview(showBackground = false)
@Composable
fun PreviewAlertPermissionLight(){
    // Forces light mode so the preview does not follow the system theme, and passes an empty
    // callback.
    AlertPermission(isDarkMode = false) { }
}

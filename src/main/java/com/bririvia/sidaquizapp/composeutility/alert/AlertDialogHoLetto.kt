/*
 * Shows a single-button alert labelled "Ho letto" whose description is start-aligned, passing the
 * content, dark-mode flag and dismiss callback to AlertDialogSingleButton. The preview fills it
 * with the QR-code instructions and gives no title.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

/**
 * trimIndent strips the shared leading indentation and the blank first and last lines, so each
 * dash line starts flush at the left.
 */
val testoIstruzioni =
    """
    Inquadra il codice QR:
    - del simulatore di guida per autenticarti
    - del Quiz Sida Millennium per autenticarti in autoscuola
    - presente nei libri per accedere ai contenuti multimediali
    """.trimIndent()

@Composable
fun AlertDialogHoLetto(popupContent: PopUpContent,
                       isDarkMode: Boolean,
                       onDismiss: () -> Unit)
{
    // Start alignment keeps multi-line, dash-prefixed text such as testoIstruzioni lined up on its
    // leading edge.
    val textAlignment = TextAlign.Start
    AlertDialogSingleButton("Ho letto", popupContent, isDarkMode, onDismiss, descriptionTextAlign = textAlignment)
}

@Preview(showBackground = true)
@Composable
fun PreviewAlertDialogHoLetto() {
    val popupContent = PopUpContent(content = testoIstruzioni)
    val isDarkMode = false
    AlertDialogHoLetto(popupContent = popupContent, isDarkMode = isDarkMode,
        onDismiss = {})
}

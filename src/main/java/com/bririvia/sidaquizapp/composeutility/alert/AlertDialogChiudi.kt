/*
 * Shows a single-button alert whose button is labelled "Chiudi" by handing the content, dark-mode
 * flag and dismiss callback straight to AlertDialogSingleButton. The preview renders a sample
 * warning title and message in light mode.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

@Composable
fun AlertDialogChiudi(popupContent: PopUpContent,
                      isDarkMode: Boolean,
                      onDismiss: () -> Unit)
{
    AlertDialogSingleButton("Chiudi", popupContent, isDarkMode, onDismiss)
}

@Preview(showBackground = true)
@Composable
fun PreviewAlertDialogChiudi() {
    val title = "ATTENZIONE!"
    val text = "La lingua selezionata non è disponibile per questo listato"
    val popupContent = PopUpContent(title = title, content = text)
    val isDarkMode = false
    AlertDialogChiudi(popupContent = popupContent, isDarkMode = isDarkMode, onDismiss = {} )
}

/*
 * A full-width text button whose tap only forwards to closeDictionaryPopUp.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bririvia.sidaquizapp.composeutility.alert.ButtonTextDialog

/**
 * Close button of the dictionary popup (AlertDictionary): the whole width under the divider, with
 * the same effect as a tap outside the dialog.
 */
@Composable
fun AlertDictionaryCloseButton(closeDictionaryPopUp: () -> Unit, isDarkMode: Boolean) {
    TextButton(
        onClick = { closeDictionaryPopUp() },
        modifier = Modifier.fillMaxWidth()
    ) {
        // The label goes through ButtonTextDialog, so its look follows isDarkMode.
        ButtonTextDialog(
            text = "Chiudi",
            isDarkMode = isDarkMode
        )
    }
}

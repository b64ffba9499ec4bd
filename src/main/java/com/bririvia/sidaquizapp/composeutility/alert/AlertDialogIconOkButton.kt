/*
 * Draws a full-width text button labelled OK that calls onDismiss when tapped; the label is drawn
 * by ButtonTextDialog with the dark-mode flag.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AlertDialogIconOkButton(
    onDismiss: () -> Unit,
    isDarkMode: Boolean
)
{
    val leftTitle= "OK"
    TextButton(
        onClick = onDismiss,
        modifier = Modifier.fillMaxWidth()
    ) {
        ButtonTextDialog(leftTitle,isDarkMode)
    }
}

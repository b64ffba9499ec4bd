/*
 * Shows the fixed word "Chiudi" inside a Row, in the caller's colour, with default text size,
 * weight and font.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.PopUpGenericErrorCloseButton(
    colorTitle: Color
){
    Text(text = "Chiudi", color = colorTitle)
}

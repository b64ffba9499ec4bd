/*
 * Shows the fixed word "Si" inside a Row in the caller's colour; size, weight and font stay at
 * defaults.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.PopUpRipetitionSiButton(
    colorTitle: Color
){
    Text(text = "Si", color = colorTitle)
}

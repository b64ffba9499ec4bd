/*
 * Mutable settings for ScheletonParams: row padding of 20 dp by default, an enabled flag, and
 * surface and border colors defaulting to theme values.
 */
package com.bririvia.sidaquizapp.composeutility.cards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bordiCampi

data class ScheletonParams(
    var paddingRow: Dp = 20.dp,
    var enabled: Boolean = true,
    var colorSurface: Color = bianco,
    var colorBorder: Color = bordiCampi
)

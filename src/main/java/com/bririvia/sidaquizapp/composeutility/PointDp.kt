/*
 * Mutable x and y Dp coordinates, both defaulting to zero dp.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PointDp(
    var x: Dp = 0.dp,
    var y: Dp = 0.dp,
)

/*
 * Converts a pixel count to Dp using the current composition's density, so it only works inside
 * composable code.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun pxToDp(px: Int): Dp {
    val density = LocalDensity.current
    return density.run { px.toDp() }
}

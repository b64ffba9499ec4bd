/*
 * Draws a thin vertical line as a Box that fills the parent's available height and is `width`
 * wide, painted with `color`. By default it is 1 dp wide and uses the theme's onSurface color at
 * 12% opacity.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Opacity applied to onSurface for the default color, so the line stays faint against surface
 * backgrounds.
 */
private const val DividerAlpha = 0.12f

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = DividerAlpha),
    width: Dp = 1.dp
) {
    // The caller's modifier comes first, so the full-height, width and background modifiers are
    // chained after anything the caller supplies.
    Box(
        modifier
            .fillMaxHeight()
            .width(width)
            .background(color = color)
    )
}

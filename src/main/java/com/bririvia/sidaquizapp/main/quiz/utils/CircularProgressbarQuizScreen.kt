/*
 * Draws a bare determinate progress ring of fixed size, with no label, for a fraction from 0 to 1;
 * the track defaults to the main colour at 40% alpha.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Progress ring of a quiz book card: progress goes from 0 to 1 (done sheets over all sheets).
 */
@Composable
fun CircularProgressbarQuizScreen(
    progress: Float,
    size: Dp = 35.dp,
    strokeWidth: Dp = 3.dp,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.4f)
) {
    // Out-of-range fractions are clamped, so 1.3f shows a full ring and -0.2f an empty one.
    CircularProgressIndicator(
        progress = progress.coerceIn(0f, 1f),
        modifier = Modifier.size(size),
        color = color,
        strokeWidth = strokeWidth,
        backgroundColor = backgroundColor
    )
}

/*
 * Shows either an indeterminate spinner or a determinate ring labelled with its percentage, inside
 * a Box of the given size. The sign of percentage chooses the branch. size also sets the label's
 * font size, so the ring and its number scale together. backgroundColor defaults to the main
 * colour at 40% alpha.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Circular progress ring showing a percentage (0-100) with its value written in the centre.
 * A negative percentage means no value is known yet: the ring spins without a number.
 */
@Composable
fun CircularProgressbarPercentage(
    percentage: Int,
    size: Dp = 40.dp,
    strokeWidth: Dp = 4.dp,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.4f)
) {
    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        // Any negative value selects the spinner, not only -1. An indicator given no progress
        // animates on its own, with no state kept here.
        if (percentage < 0) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = color,
                strokeWidth = strokeWidth,
                backgroundColor = backgroundColor
            )
        } else {
            // Values above 100 are capped, so 130 draws a full ring labelled 100%. The same
            // clamped value feeds both the ring and the text, so the two always agree; 37, for
            // example, gives progress 0.37 and "37%".
            val shownPercentage = percentage.coerceIn(0, 100)
            CircularProgressIndicator(
                progress = shownPercentage / 100f,
                modifier = Modifier.fillMaxSize(),
                color = color,
                strokeWidth = strokeWidth,
                backgroundColor = backgroundColor
            )
            // The text takes a quarter of the ring's size, so "100%" stays inside the stroke.
            Text(
                text = "$shownPercentage%",
                color = color,
                fontSize = with(LocalDensity.current) { (size / 4).toSp() },
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}

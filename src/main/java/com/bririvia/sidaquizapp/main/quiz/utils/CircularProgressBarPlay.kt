/*
 * Draws a clickable circular progress ring with a play icon in its centre. The Box is sized to the
 * diameter and clipped to a circle before clickable, so the press ripple stays inside the round
 * shape. The indicator fills the whole Box, and the icon sits centred on top of it.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Progress ring of a group card with a play button inside: percentage is the share of done sheets
 * from 0 to 100; a tap on the ring starts the first sheet not done (clickplay).
 */
@Composable
fun CircularProgressBarPlay(
    percentage: Float,
    diametro: Dp,
    strokeWidth: Dp,
    mainColor: Color,
    secondaryColor: Color,
    clickplay: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(diametro)
            .clip(CircleShape)
            .clickable(onClick = clickplay),
        contentAlignment = Alignment.Center
    ) {
        // percentage is divided by 100 and clamped. For example, 45f gives 0.45, while 120f or -5f
        // draw a full or an empty ring instead of going out of range.
        CircularProgressIndicator(
            progress = (percentage / 100f).coerceIn(0f, 1f),
            modifier = Modifier.fillMaxSize(),
            color = mainColor,
            strokeWidth = strokeWidth,
            backgroundColor = secondaryColor
        )
        // The icon uses the ring's main colour and half its diameter, so a 48.dp ring holds a
        // 24.dp arrow. Its content description is the text that accessibility services read.
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = "Inizia scheda",
            tint = mainColor,
            modifier = Modifier.size(diametro / 2)
        )
    }
}

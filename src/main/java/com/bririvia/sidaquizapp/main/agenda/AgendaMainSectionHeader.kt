/*
 * Provides two public section headers that differ only in their text and share one private layout.
 * Callers pass the screen height and width, which scale the top spacing and the header width, so
 * the headers line up with the cards.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Title above the future appointments (meetings first, then driving lessons) of the agenda list.
 */
@Composable
fun AgendaMainSectionHeader(heightDp: Dp, widthDp: Dp, color: Color) {
    AgendaSectionHeader(text = "Prossimi appuntamenti", heightDp = heightDp, widthDp = widthDp, color = color)
}

/**
 * Title above the past appointments, which are listed faded and cannot be selected.
 */
@Composable
fun AgendaMainSectionPassatiHeader(heightDp: Dp, widthDp: Dp, color: Color) {
    AgendaSectionHeader(text = "Appuntamenti passati", heightDp = heightDp, widthDp = widthDp, color = color)
}

/**
 * Header as wide as the appointment cards (90% of the screen width), with the same 2% of the
 * screen height above it that separates the cards.
 */
@Composable
private fun AgendaSectionHeader(text: String, heightDp: Dp, widthDp: Dp, color: Color) {
    // The width is 90% of the given width. For example, 400.dp gives 360.dp.
    Column(
        modifier = Modifier.width(widthDp * 0.9f),
        horizontalAlignment = Alignment.Start
    ) {
        // The top gap is 2% of the given height. For example, 800.dp gives 16.dp.
        Spacer(modifier = Modifier.height(heightDp * 0.02f))
        // The 5.dp start padding indents the title from the divider, which spans the full header
        // width.
        TextAppuntamento(
            modifier = Modifier.padding(start = 5.dp),
            fontSize = 20.sp,
            text = text,
            weight = FontWeight.Bold,
            color = color
        )
        // The divider uses the caller's colour at 30% alpha, so it follows the dark or light
        // colour that is passed in.
        Divider(
            modifier = Modifier.padding(top = 5.dp),
            color = color.copy(alpha = 0.3f),
            thickness = 1.dp
        )
    }
}

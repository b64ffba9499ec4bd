/*
 * Draws a white summary card for the ministerial quiz with a fixed label, the remaining time and a
 * "Riepilogo" button. The caller supplies both values through RiepilogoSchedaMinisterialeData: a
 * time string that is shown as given, and a callback that the button triggers. The card keeps no
 * state of its own, so a new time string only appears when the caller recomposes it.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.bianco

/**
 * The caller's modifier goes only to the outer Surface, while the inner Column always fills its
 * width with 10dp padding.
 */
@Composable
fun CardTempoRiepilogo(
    modifier: Modifier = Modifier,
    riepilogoScheda: RiepilogoSchedaMinisterialeData,
    sizeLabel: TextUnit = 10.sp,
    sizeTimer: TextUnit = 14.sp,
    sizeLabelButton: TextUnit = 12.sp
) {
    Surface(
        modifier = modifier,
        color = bianco
    ) {
        // Items sit 3dp apart, and the group is centred if the card is taller than its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterVertically)
        ) {
            Text(
                text = "Tempo a disposizione",
                color = Color.Black,
                fontSize = sizeLabel,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
            // Formatting and countdown happen upstream; the preview's "13:02" appears verbatim.
            Text(
                text = riepilogoScheda.tempoRimasto,
                color = Color.Black,
                fontSize = sizeTimer,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
            )
            ButtonMinisteriale(
                fontSize = sizeLabelButton,
                text = "Riepilogo",
                modifier = Modifier.fillMaxWidth()
            ) {
                // A click only forwards to the caller's lambda.
                riepilogoScheda.showRiepilogo()
            }
        }
    }
}

@Preview
@Composable
fun PreviewCardTempoRiepilogo() {

    // The empty lambda makes the preview button do nothing.
    CardTempoRiepilogo(
        riepilogoScheda = RiepilogoSchedaMinisterialeData(
            tempoRimasto = "13:02",
            showRiepilogo = {}
        )
    )
}

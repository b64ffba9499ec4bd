/*
 * Draws the button rows under the ministerial quiz summary, one for the review phase and one for
 * the correction phase. Each button only forwards its click to a callback on the data object
 * passed in, so the actions themselves live there. Each row's height is 15% of clSpace.height.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.ministeriale.ButtonMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.CorrezioneSchedaMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.RevisoneSchedaMinisterialeData
import com.bririvia.sidaquizapp.ui.theme.sbagliato

/**
 * Two buttons of equal weight split a row that is 60% of the parent's width, 30 dp apart, so a
 * clSpace height of 400 gives a row of 60.
 */
@Composable
fun FooterRevisioneRiepilogoQuizMinisteriale(clSpace: ComponentInfo, revisioneData: RevisoneSchedaMinisterialeData) {
    Row(
        modifier = Modifier
            .fillMaxWidth(0.6f)
            .height(clSpace.height * 0.15f),
        horizontalArrangement = Arrangement.spacedBy(30.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        ButtonMinisteriale(
            fontSize = 14.sp,
            text = "Indietro",
            onClick = { revisioneData.closeRiepilogo() },
            modifier = Modifier.weight(1f)
        )

        // Uses the sbagliato background, while the back button keeps the default.
        ButtonMinisteriale(
            fontSize = 14.sp,
            text = "Termina esame",
            backgroundColor = sbagliato,
            onClick = { revisioneData.terminaEsame() },
            modifier = Modifier.weight(1f)
        )
    }
}


/**
 * A single centred button, 30% of the width available to the row, that hands its click to
 * onFineScheda.
 */
@Composable
fun FooterCorrezioneRiepilogoQuizMinisteriale(clSpace: ComponentInfo, revisioneData: CorrezioneSchedaMinisterialeData) {
    Row(
        modifier = Modifier.height(clSpace.height * 0.15f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){

        ButtonMinisteriale(
            fontSize = 14.sp,
            text = "Fine",
            onClick = { revisioneData.onFineScheda() },
            modifier = Modifier.fillMaxWidth(0.3f),
        )


    }
}

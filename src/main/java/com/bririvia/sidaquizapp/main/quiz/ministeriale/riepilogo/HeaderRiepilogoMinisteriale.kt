/*
 * Draws the header bars for the review and correction summary screens of the ministerial quiz. The
 * review header puts a title on the left and the remaining time on the right. The correction
 * header shows the correct and wrong answer counts plus the exam outcome. Each count or outcome is
 * drawn by BoxConteggiRisposte as a label next to a bordered, coloured box.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.main.quiz.ministeriale.RevisoneSchedaMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.RiepilogoConteggi
import com.bririvia.sidaquizapp.ui.theme.quizMinisterialeEsatto
import com.bririvia.sidaquizapp.ui.theme.quizMinisterialeErrato
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.ui.theme.bianco

/**
 * The caller sets the bar height, so both headers can match the layout that hosts them.
 */
@Composable
fun HeaderRevisioneRiepilogoRisposte(
    height: Dp,
    revisioneData: RevisoneSchedaMinisterialeData
) {
    // SpaceBetween pushes the title to the left edge and the time to the right edge of the
    // full-width bar.
    Row(
        modifier = Modifier
            .height(height = height)
            .fillMaxWidth()
            .background(sfondoPagina),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = "Riepilogo Risposte",
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        )

        // Keeps at least 10 dp between the title and the time when the row is too narrow to spread
        // them apart.
        Spacer(modifier = Modifier.width(10.dp))

        // tempoRimasto is shown exactly as given, so any formatting of the time has to happen
        // before it reaches this header.
        Text(
            text = revisioneData.tempoRimasto,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )
    }
}

@Composable
fun HeaderCorrezioneRiepilogoRisposte(
    height: Dp,
    riepilogoConteggi: RiepilogoConteggi
) {
    Row(
        modifier = Modifier
            .height(height = height)
            .fillMaxWidth()
            .background(sfondoPagina),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Nesting the two counts in their own row keeps them together on the left, 15 dp apart,
        // while SpaceBetween in the outer row sends the outcome box to the right.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoxConteggiRisposte("Esatte", riepilogoConteggi.esatte.toString(), 16.sp, quizMinisterialeEsatto)
            BoxConteggiRisposte("Errate", riepilogoConteggi.errate.toString(), 16.sp, quizMinisterialeErrato)
        }
        // The idoneo flag picks the outcome text, for example true gives "IDONEO" and false gives
        // "NON IDONEO", always on a white box.
        BoxConteggiRisposte("Esito esame", if (riepilogoConteggi.idoneo) "IDONEO" else "NON IDONEO", 16.sp, bianco)
    }
}

/**
 * The count is passed in as a string, so the same box can show either a number or the outcome
 * text.
 */
@Composable
fun BoxConteggiRisposte(
    title: String,
    numero: String,
    fontSize: TextUnit,
    color: Color
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = Color.Black,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        )

        // The fill colour comes from the caller and marks the meaning of the value, with a 1 dp
        // black border around it.
        Surface(
            modifier = Modifier,
            color = color,
            border = BorderStroke(1.dp, Color.Black)
        ) {
            Box(
                modifier = Modifier.padding(vertical = 5.dp, horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // Color.Unspecified lets this text take its colour from its style or from the
                // content colour the Surface provides, rather than a fixed colour.
                Text(
                    text = numero,
                    color = Color.Unspecified,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal
                )
            }
        }

    }
}

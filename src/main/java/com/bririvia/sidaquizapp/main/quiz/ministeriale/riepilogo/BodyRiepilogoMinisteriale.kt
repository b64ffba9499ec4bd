/*
 * Draws the recap screen for the ministerial quiz as a scrollable list, with one row per question.
 * BodyRiepilogoQuizMinisteriale sizes the list from the space it is given. It hands each
 * RiepilogoSingoloQuiz a row height taken from that same space. Each row shows the question
 * number, image, text and the user's true/false answer, which cannot be changed here. The row ends
 * with one icon: a comment icon in correction mode, or a bookmark icon otherwise. Both icons
 * report the question's numeroQuizCorrente through goToQuizOnBookMark.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.ministeriale.DomandaMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.MinisterialAsyncImage
import com.bririvia.sidaquizapp.main.quiz.ministeriale.RowVeroFalsoMinisteriali
import com.bririvia.sidaquizapp.main.quiz.ministeriale.TestiDomandaInLingua
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina

@Composable
fun BodyRiepilogoQuizMinisteriale(
    clSpace: ComponentInfo,
    listaDomande: List<DomandaMinisteriale>,
    isRiepilogoCorrezione: Boolean,
    goToQuizOnBookMark: (Int) -> Unit
) {
    // The list takes a fixed height of three quarters of clSpace.height. For example, 800dp of
    // space gives a 600dp list that scrolls inside itself.
    LazyColumn(
        modifier = Modifier
            .height(clSpace.height * 0.75f)
            .fillMaxWidth()
            .background(sfondoPagina),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each question gets a black divider above its row, so the first row also starts with a
        // divider.
        items(listaDomande) { ministeriale ->
            Divider(
                modifier = Modifier.padding(top = 15.dp, bottom = 5.dp),
                color = Color.Black
            )
            // The second argument is hComponenti, passed by position as 0.3 of the space height.
            // With 800dp this is 240dp, so the row is 240dp with a second text fragment or 180dp
            // without one.
            RiepilogoSingoloQuiz(
                domandaMinisteriale = ministeriale,
                clSpace.height * 0.3f,
                isRiepilogoCorrezione = isRiepilogoCorrezione,
                goToQuizOnBookMark = goToQuizOnBookMark
            )
        }
    }
}

//passing domandaMinisteriale per prendere i dati modificati di bookmark e risposta
@Composable
fun RiepilogoSingoloQuiz(
    domandaMinisteriale: DomandaMinisteriale,
    hComponenti: Dp,
    isRiepilogoCorrezione: Boolean,
    goToQuizOnBookMark: (Int) -> Unit
) {

    // se è presente un frammento di testo, devo aumentare l'altezza totale
    val altezzaDinamica =
        if (!domandaMinisteriale.linguaTestoDomanda2.isEmpty()) hComponenti else 0.75f * hComponenti

    // The number label and the two 30dp-wide items keep their own widths. The space left over is
    // split 1:3 between the image box and the question text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(altezzaDinamica)
            .background(sfondoPagina),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        //numero domanda
        Text(
            text = "${domandaMinisteriale.numeroQuizCorrente + 1}.",
            fontSize = 14.sp
        )

        //img
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The image fills 90% of its box in each direction, which leaves a small margin around
            // it.
            MinisterialAsyncImage(
                domandaMinisteriale.urlImmagine,
                Modifier
                    .fillMaxSize(0.9f)
            )
        }

        //testo domanda
        TestiDomandaInLingua(
            modifier = Modifier.weight(3f),
            domandaMinisteriale = domandaMinisteriale,
            maxLineHeight = hComponenti * 0.5f,
            fontSize = 8.sp
        )

        // Clicks are turned off, so this only shows the stored rispostaUtente and esitoX.
        RowVeroFalsoMinisteriali(
            modifier = Modifier,
            width = 30.dp,
            clickable = false,
            vf = domandaMinisteriale.rispostaUtente,
            x = domandaMinisteriale.esitoX
        )

        // This flag alone decides whether the last slot shows the comment icon or the bookmark
        // icon.
        if (isRiepilogoCorrezione) {
            // The value is read once so that the icon's opacity and whether it can be clicked
            // always agree.
            val commentoDaVisualizzare =
                domandaMinisteriale.isCommentoDaVisualizzare()
            Box(
                modifier = Modifier.size(30.dp),
                contentAlignment = Alignment.Center,
            ) {
                // When there is no comment to show, the icon is drawn at half opacity and ignores
                // taps.
                Image(
                    painter = painterResource(id = R.drawable.comment_ministeriali),
                    contentDescription = "segnalibro",
                    modifier = Modifier
                        .alpha(if (commentoDaVisualizzare) 1f else 0.5f)
                        .fillMaxSize(0.8f)
                        .clickable(enabled = commentoDaVisualizzare) {
                            // The callback gets the zero-based numeroQuizCorrente, while the label
                            // shows that value plus one.
                            goToQuizOnBookMark(domandaMinisteriale.numeroQuizCorrente)
                        },
                )
            }
        } else {
            //Segnalibro
            Box(
                modifier = Modifier.size(30.dp),
                contentAlignment = Alignment.Center
            ) {
                // A yellow background marks an active bookmark; otherwise the background is
                // transparent.
                Image(
                    painter = painterResource(id = R.drawable.segnalibro_riepilogo),
                    contentDescription = "segnalibro",
                    modifier = Modifier
                        .fillMaxSize(0.8f)
                        .background(
                            if (domandaMinisteriale.segnalibroAttivo) Color.Yellow else Color.Transparent
                        )
                        .clickable {
                            // In this mode a tap always calls the callback, whether or not the
                            // bookmark is active.
                            goToQuizOnBookMark(domandaMinisteriale.numeroQuizCorrente)
                        },
                )
            }
        }

    }
}

/*
 * Draws a two-row quiz navigation bar with Jetpack Compose. The top row has one cell per group of
 * quizzes, and the bottom row shows the quizzes of the group whose index comes from
 * navigazioneData.gruppoDelQuizCorrente. Clicks are not handled here: a group cell passes its
 * position to cambiaGruppoClick, and a quiz cell passes its zero-based quiz index to onQuizClick.
 * The caller is expected to update the data in response. creaGruppi splits a quiz count into
 * groups of ten, in the shape the preview feeds to the bar.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.composeutility.misure.BoxColumn
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.BluMinisteriale
import com.bririvia.sidaquizapp.ui.theme.BluMinisterialeNavigazione

/**
 * Lays out the two rows inside BoxColumn, which exposes the available space so each row's height
 * can be derived from it.
 */
@Composable
fun NavigazioneMinisteriale(
    navigazioneData: NavigazioneMinisterialeData
) {
    val indiceSelezionato = navigazioneData.gruppoDelQuizCorrente
    val spacer = 3.dp


    BoxColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            space = spacer,
            alignment = Alignment.CenterVertically,
        ),
        modifier = Modifier.fillMaxSize()
    ) { spaceInfo ->

        /*
        * Utilizzo l'altezza per dividerla in due
        * e diminuisco dello spazio tra una riga e l'altra
        * */
        val altezzaRiga: Dp = spaceInfo.height / 2f - spacer


        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = spacer,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(altezzaRiga)
        ) {

            // The loop position i serves both as the selection test and as the value passed back
            // on click. Group order in listaGruppi is therefore the group index the caller works
            // with.
            for((i, quiz) in navigazioneData.listaGruppi.withIndex()){
                CasellaGruppoQuiz(
                    gruppoQuiz = quiz,
                    selezionato = (indiceSelezionato == i),
                    onClick = { navigazioneData.cambiaGruppoClick(i) }
                )
            }

        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = spacer,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(altezzaRiga)
        ) {

            // Indexing requires indiceSelezionato to be within listaGruppi. An empty list, such as
            // creaGruppi(0), has no valid index here.
            val quiz = navigazioneData.listaGruppi[indiceSelezionato]
            for(quizNavigazione in quiz.listaQuiz){
                CasellaQuiz(
                    quizNavigazione = quizNavigazione,
                    backgroundColor = BluMinisterialeNavigazione,
                    onClick = navigazioneData.onQuizClick
                )
            }
        }

    }
}


/**
 * Draws one quiz cell. The weight of 1f gives every cell in the row an equal share of the width,
 * however many quizzes the group holds.
 */
@Composable
fun RowScope.CasellaQuiz(
    quizNavigazione: QuizNavigazione,
    backgroundColor: Color,
    onClick: (Int) -> Unit,
) {
    val elevation = 4.dp

    Surface(
        modifier = Modifier
            .weight(weight = 1f)
            .fillMaxHeight()
            // il numero del quiz parte da 1, l'indice da 0
            .clickable { onClick.invoke(quizNavigazione.numeroQuiz - 1) },
        shape = RectangleShape,
        elevation = elevation
    ) {
        Box(
            modifier = Modifier
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ){
                // A check mark precedes the number only when the quiz outcome counts as answered.
                if(quizNavigazione.esitoX.isRisposto){
                    Icon(
                        imageVector = Icons.Rounded.Done,
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        tint = BluMinisteriale
                    )
                }

                Text(
                    text = quizNavigazione.numeroQuiz.toString(),
                    color = BluMinisteriale,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }

            // The selected quiz gets a 2dp bar along the bottom edge of its cell, drawn over the
            // same background instead of changing colour.
            if (quizNavigazione.selezionato) {
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(BluMinisteriale)
                        .align(Alignment.BottomCenter)
                ) {

                }
            }
        }
    }
}


/**
 * Draws one group cell. A selected group is shown by its background colour, and the cell's label
 * comes from the group's own range text.
 */
@Composable
fun RowScope.CasellaGruppoQuiz(
    gruppoQuiz: GruppoQuiz,
    selezionato: Boolean,
    onClick: () -> Unit,
) {

    val elevation = 4.dp

    Surface(
        modifier = Modifier
            .weight(weight = 1f)
            .fillMaxHeight()
            .clickable { onClick.invoke() },
        shape = RectangleShape,
        elevation = elevation
    ) {
        Box(
            modifier = Modifier
                .background(
                    if (selezionato) BluMinisterialeNavigazione
                    else bianco
                ),
            contentAlignment = Alignment.Center
        ) {


            Row(
                verticalAlignment = Alignment.CenterVertically,
            ){
                // The double check appears only when the group's tuttiCompletati flag is set,
                // which creaGruppi computes from every quiz in the group.
                if(gruppoQuiz.tuttiCompletati){
                    Icon(
                        imageVector = Icons.Rounded.DoneAll,
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        tint = BluMinisteriale
                    )
                }

                Text(
                    text = gruppoQuiz.toRangeString(),
                    color = BluMinisteriale,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }

        }
    }
}

// Divide i quiz in gruppi da 10
fun creaGruppi(numeroQuiz: Int): List<GruppoQuiz>{
    val listaGruppi = ArrayList<GruppoQuiz>()

    // Offsets run 1, 11, 21 and so on, so each group starts right after the previous one's tenth
    // quiz.
    for(offset in 1..numeroQuiz step 10){
        // This clamp shortens only the last group. For example, with 25 quizzes the groups are
        // 1-10, 11-20 and 21-25.
        val limit = minOf(offset + 9, numeroQuiz)

        val quiz = ArrayList<QuizNavigazione>().apply {
            for(numero in offset..limit){
                // Every quiz is built with the same outcome and selezionato set to true, so all
                // cells show the underline.
                add(
                    QuizNavigazione(
                        numeroQuiz = numero,
                        esitoX = EEsitoX.CORRETTO,
                        selezionato = true,
                    )
                )
            }
        }


        val gruppoQuiz = GruppoQuiz(
            listaQuiz = quiz,
            tuttiCompletati = quiz.all { it.esitoX.isRisposto }
        )

        listaGruppi.add(gruppoQuiz)
    }

    return listaGruppi
}


@Preview(showBackground = true, widthDp = 300, heightDp = 200)
@Composable
fun PreviewNavigazioneMinisteriale() {
    // Thirty quizzes give three full groups of ten.
    val numeroQuiz = 30
    val listaGruppi: List<GruppoQuiz> = creaGruppi(numeroQuiz)
    // The remembered no-op lambdas keep the same instances across recompositions of the preview.
    val cambiaGruppoClick: (Int) -> Unit = remember {
        {}
    }

    val onQuizClick: (Int) -> Unit = remember {
        {}
    }

    NavigazioneMinisteriale(
        navigazioneData = NavigazioneMinisterialeData(
            listaGruppi = listaGruppi,
            modalitaCorrezione = false,

            cambiaGruppoClick = cambiaGruppoClick,
            onQuizClick = onQuizClick
        )
    )
}

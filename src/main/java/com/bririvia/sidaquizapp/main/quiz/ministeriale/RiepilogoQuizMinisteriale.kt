/*
 * Lays out the quiz summary screen for a ministerial question sheet in two variants, review and
 * correction. Each variant fills the full height and 80% of the parent width on the page
 * background. Each stacks a header, the question body and a footer, and sizes them from the space
 * that BoxColumn passes into its lambda. Two previews feed each variant with three copies of one
 * sample question.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bririvia.sidaquizapp.composeutility.misure.BoxColumn
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.BodyRiepilogoQuizMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.FooterCorrezioneRiepilogoQuizMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.FooterRevisioneRiepilogoQuizMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.HeaderCorrezioneRiepilogoRisposte
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.HeaderRevisioneRiepilogoRisposte
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina

/**
 * Review variant: the header gets 10% of the available height and the whole review data. The body
 * gets false and goToQuizOnBookMark, where the correction variant passes true and onShowCommento.
 */
@Composable
fun RiepilogoQuizMinisteriale(revisioneData: RevisoneSchedaMinisterialeData) {
    // clSpace is the space measured by BoxColumn, so the header height scales with it; for
    // example, a height of 600 gives the header 60.
    BoxColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.8f)
            .background(sfondoPagina),

        boxModifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        boxAlignment = Alignment.Center
    ) { clSpace ->
        HeaderRevisioneRiepilogoRisposte(
            clSpace.height * 0.1f,
            revisioneData
        )
        BodyRiepilogoQuizMinisteriale(
            clSpace,
            revisioneData.listaDomande,
            false,
            revisioneData.goToQuizOnBookMark
        )
        FooterRevisioneRiepilogoQuizMinisteriale(
            clSpace,
            revisioneData
        )
    }
}


/**
 * Differs from the review variant in three places: the header receives only riepilogoConteggi, the
 * body gets true with onShowCommento as its callback, and the correction footer replaces the
 * revision footer.
 */
@Composable
fun RiepilogoCorrezioneQuizMinisteriale(revisioneData: CorrezioneSchedaMinisterialeData) {
    BoxColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.8f)
            .background(sfondoPagina),
        boxModifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        boxAlignment = Alignment.Center
    ) { clSpace ->
        HeaderCorrezioneRiepilogoRisposte(clSpace.height * 0.1f, revisioneData.riepilogoConteggi)
        BodyRiepilogoQuizMinisteriale(
            clSpace,
            revisioneData.listaDomande,
            true,
            revisioneData.onShowCommento,
        )
        FooterCorrezioneRiepilogoQuizMinisteriale(clSpace, revisioneData)
    }
}


@Preview(showBackground = false, name = "biulk rendring checking")
@Composable
fun PreviewRiepilogo() {

    // Sample question with French and Italian texts and a user answer of VERO. The same instance
    // fills all three list entries, so every row of the body renders alike.
    var ministeria = DomandaMinisteriale(
        12,
        "Domanda 12 di 30",
        linguaTestoDomanda1 = LinguaTestoDomanda(ELingua.FRANCESE.value, "Lorem ipsum dolor sit amet,."),
        linguaTestoDomanda2 = LinguaTestoDomanda(
            ELingua.ITALIANO.value,
            "Lorem ipsum dolor sit amet "
        ),
        "https://cdn-01.media-brady.com/store/stit/media/catalog/product/cache/8/image/85e4522595efc69f496374d01ef2bf13/1563983140/d/m/dmeu_tc35_50_1_std.lang.all.gif",
        rispostaUtente = EERispostaVF.VERO,
    )

    // modalitaCorrezione is false, matching the review variant being previewed.
    RiepilogoQuizMinisteriale(
        RevisoneSchedaMinisterialeData(
            listaDomande = listOf(ministeria, ministeria, ministeria),
            "18.20",
            modalitaCorrezione = false
        )
    )
}

@Preview(showBackground = false, name = "biulk rendring checking")
@Composable
fun PreviewRiepilogoCorrezione() {

    // Same sample as the review preview, but answered FALSO and marked SBAGLIATO, so the body
    // shows a wrong answer in correction mode.
    var ministeria = DomandaMinisteriale(
        12,
        "Domanda 12 di 30",
        linguaTestoDomanda1 = LinguaTestoDomanda(ELingua.FRANCESE.value, "Lorem ipsum dolor sit amet,."),
        linguaTestoDomanda2 = LinguaTestoDomanda(
            ELingua.ITALIANO.value,
            "Lorem ipsum dolor sit amet "
        ),
        "https://cdn-01.media-brady.com/store/stit/media/catalog/product/cache/8/image/85e4522595efc69f496374d01ef2bf13/1563983140/d/m/dmeu_tc35_50_1_std.lang.all.gif",
        rispostaUtente = EERispostaVF.FALSO,
        esitoX = EEsitoX.SBAGLIATO
    )
    // The summary is shown here, unlike the review preview, so the footer can be checked in that
    // state.
    RiepilogoCorrezioneQuizMinisteriale(
        CorrezioneSchedaMinisterialeData(
            showRiepilogo = true,
            listaDomande = listOf(ministeria, ministeria, ministeria),
            riepilogoConteggi = RiepilogoConteggi(12, 8, true)
        )
    )
}

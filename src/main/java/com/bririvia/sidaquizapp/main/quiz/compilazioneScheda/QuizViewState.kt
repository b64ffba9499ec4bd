package com.bririvia.sidaquizapp.main.quiz.compilazioneScheda

import androidx.compose.ui.text.AnnotatedString
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.quizappmodelclass.ImageToBlur
import com.bririvia.sidaquizapp.quizappmodelclass.ProgressQuizColors

/**
 * Mutable state holder for the quiz screen; every field has a default, so QuizViewState()
 * describes an empty quiz at index zero with the toolbar and translation enabled and no answers.
 */
data class QuizViewState(
    var buttonColorRisposte: ButtonColorRisposte = ButtonColorRisposte(),
    var stringaQuizCorrente: String = "",
    var immagineQuiz: ImageToBlur = ImageToBlur(),
    var testoQuiz: AnnotatedString = AnnotatedString(""),
    var testoTradotto: AnnotatedString = AnnotatedString(""),
    var currentQuizIndex: Int = 0,
    var progressQuizColor: ProgressQuizColors = ProgressQuizColors(),
    var commentoCorrente: CommentoCorrente = CommentoCorrente(),
    var canICorrect: Boolean = false, //c'è almeno una risposta sbagliata
    var toolBarEnabled: Boolean = true, //enable o disable i menu nella toolbar
    var traductionEnabled: Boolean = true,
    var elencoRisposte: List<RispostaQuiz> = listOf(), //elenco delle risposte del quiz corrente
    var elencoRisposteConErroreImage: List<Int>? = null, //null se non ci sono risposte sbagliate con le foto in errore
    var domandaConErroreImage:Int? = null,
    var isDepenantoOnlyForVF: Boolean = false
)

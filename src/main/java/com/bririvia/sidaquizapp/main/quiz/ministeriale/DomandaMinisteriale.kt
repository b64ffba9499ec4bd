/*
 * Models one ministerial question with up to two language texts, an image URL, a bookmark flag,
 * the user's answer, its outcome and an attached comment.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX

/**
 * Defaults describe an unset question: number -1, empty texts and URL, a null answer and outcome
 * NONINIZIALIZZATO.
 */
data class DomandaMinisteriale(
    val numeroQuizCorrente: Int = -1,
    val domandaNumero: String = "",
    val linguaTestoDomanda1: LinguaTestoDomanda = LinguaTestoDomanda(),
    val linguaTestoDomanda2: LinguaTestoDomanda = LinguaTestoDomanda(),
    val urlImmagine: String = "",
    val segnalibroAttivo: Boolean = false,
    val rispostaUtente: EERispostaVF? = null,
    val esitoX: EEsitoX = EEsitoX.NONINIZIALIZZATO,
    val commentoCorrente: CommentoCorrente = CommentoCorrente()
) {
    /**
     * Leaves the decision to commentoCorrente, so any visibility rule lives there.
     */
    fun isCommentoDaVisualizzare(): Boolean {
        return commentoCorrente.isCommentoDaVisualizzare()
    }
}

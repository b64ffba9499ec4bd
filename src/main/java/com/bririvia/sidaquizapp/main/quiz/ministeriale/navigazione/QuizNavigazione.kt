/*
 * Holds one quiz's number, its outcome and whether it is selected.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione

import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX

data class QuizNavigazione(
    val numeroQuiz: Int,
    val esitoX: EEsitoX,
    val selezionato: Boolean
)

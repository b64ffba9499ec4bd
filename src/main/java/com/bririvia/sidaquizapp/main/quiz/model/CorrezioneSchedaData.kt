/*
 * Collects the result of correcting one quiz sheet: wrong, correct, skipped and absent counts, the
 * wrong quizzes, the pass outcome with its text and colour, total time and chart data, all mutable
 * with empty defaults.
 */
package com.bririvia.sidaquizapp.main.quiz.model

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.quizappmodelclass.ChartData
import com.bririvia.sidaquizapp.ui.theme.sbagliato

data class CorrezioneSchedaData(
    var quizSbagliati: MutableList<QuizSbagliato> = mutableListOf(),
    var numeroQuizSbagliati: Int = 0,
    var numeroQuizCorretti: Int = 0,
    var numeroQuizSaltati: Int = 0,
    var nomeScheda: String = "",
    var isIdoneo: Boolean = false, // Whether the quiz is passed
    var testoEsito: String = "", // Result text
    var coloreEsito: Color = sbagliato, // Result color
    var tempoTotale: String = "",
    var charData: List<ChartData> = emptyList(), // Default empty list for chart data
    var numeroQuizAssenti: Int = 0
) {
    /**
     * True once any wrong, correct or skipped count is above zero; absent quizzes alone (e.g. only
     * numeroQuizAssenti = 3) leave it false.
     */
    val isCorretta: Boolean
        get() = numeroQuizSbagliati > 0 || numeroQuizCorretti > 0 || numeroQuizSaltati > 0

    /**
     * Counts absent quizzes as correct, e.g. 25 correct plus 3 absent gives 28.
     */
    val quizCorrettiEAssenti: Int
        get() = numeroQuizCorretti + numeroQuizAssenti
}

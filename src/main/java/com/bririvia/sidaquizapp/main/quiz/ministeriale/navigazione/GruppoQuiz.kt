/*
 * Groups consecutive quizzes for navigation, exposing the first and last entries and a range
 * label.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione

data class GruppoQuiz(
    val listaQuiz: List<QuizNavigazione>,
    val tuttiCompletati: Boolean
) {
    /**
     * An empty list throws here; quizzes numbered 11 to 20 give "11-20".
     */
    fun toRangeString(): String = "${listaQuiz.first().numeroQuiz}-${listaQuiz.last().numeroQuiz}"
    fun primoQuiz(): QuizNavigazione = listaQuiz.first()
    fun ultimoQuiz(): QuizNavigazione = listaQuiz.last()
}

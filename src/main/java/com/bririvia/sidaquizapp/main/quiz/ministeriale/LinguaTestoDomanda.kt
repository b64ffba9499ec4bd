/*
 * Pairs a language id with the question text in that language.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

data class LinguaTestoDomanda(
    val idLingua: Int = -1,
    val testoDomanda: String = ""
) {
    /**
     * Judges only the id, so a non-blank text with id -1 still counts as empty.
     */
    fun isEmpty(): Boolean {
        return idLingua == -1
    }
}

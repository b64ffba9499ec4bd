/*
 * Holds one displayed answer: its styled text, an image URL and whether it is struck out.
 */
package com.bririvia.sidaquizapp.main.quiz.compilazioneScheda

import androidx.compose.ui.text.AnnotatedString

data class RispostaQuiz(
    val testo: AnnotatedString = AnnotatedString(""),
    val urlImage: String = "",
    val isDepennato: Boolean = false
)

/*
 * Holds a single non-null quiz code string named CodiceQuiz.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class RegisterCode(
    val CodiceQuiz: String
)

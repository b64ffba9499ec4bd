/*
 * Request with the quiz id, language id and app version string, all required and immutable.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class UpdSchede2Request(
    val IDQuizCasa: Int,
    val IDLingua: Int,
    val AppVersion:String
)

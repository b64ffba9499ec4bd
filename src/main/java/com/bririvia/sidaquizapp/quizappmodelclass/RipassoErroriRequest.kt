/*
 * Two int IDs default to zero, and LezioniArgomenti defaults to empty.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class RipassoErroriRequest(
    var IDQuizCasa: Int = 0,
    var IDCorso: Int = 0,
    var LezioniArgomenti: List<Int> = listOf()
)

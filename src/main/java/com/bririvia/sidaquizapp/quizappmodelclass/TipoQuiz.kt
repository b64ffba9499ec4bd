/*
 * Enumerates six states for a quiz item, with no logic attached to them.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class TipoQuiz {
    NonSvolto,
    Corrente,
    Giusto,
    Sbagliato,
    Saltato,
    RispostoEsame
}

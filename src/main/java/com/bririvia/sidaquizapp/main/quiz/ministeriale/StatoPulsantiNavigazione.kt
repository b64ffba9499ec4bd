/*
 * Holds enabled flags and click handlers for the previous and next buttons; by default both are
 * disabled and do nothing.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

data class StatoPulsantiNavigazione(
    val precedenteAttivo: Boolean = false,
    val successivoAttivo: Boolean = false,
    val onClickPrecedente: () -> Unit = { },
    val onClickSuccessivo: () -> Unit = { }
)

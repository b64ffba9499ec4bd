/*
 * Holds nomeUtente, codiceFiscale, nomeScheda and abilitazione, each an empty string by default.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

data class MinisterialeUtenteData(
    val nomeUtente: String = "",
    val codiceFiscale: String = "",
    val nomeScheda: String = "",
    val abilitazione: String = ""
)

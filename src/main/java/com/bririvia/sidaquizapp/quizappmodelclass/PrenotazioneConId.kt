/*
 * Pairs a Prenotazione with an integer id held beside it; defaults allow no-argument construction.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class PrenotazioneConId(
    var idPrenotazione : Int = 0,
    var prenotazione : Prenotazione = Prenotazione()
)

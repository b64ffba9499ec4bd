/*
 * Bundles istruttori, veicoli and prenotazioni, each defaulting to a fresh empty instance, while
 * prenotazioniList carries Firebase's @Exclude annotation.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.Exclude

data class Prenotazioni(
    var istruttori: Istruttori  = Istruttori(),
    var veicoli: Veicoli = Veicoli(),
    var prenotazioni: Prenotate = Prenotate(),
    @Exclude var prenotazioniList: MutableList<Prenotazione> = mutableListOf()
)

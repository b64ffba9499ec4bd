/*
 * Keeps a candidate's selected code apart from a list of other active codes. cambiaCodiceCandidato
 * swaps the selection with the list entry that has the given ID, so the previous selection returns
 * to the list.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

import com.bririvia.sidaquizapp.database.entity.Codice

data class StatoCodiciCandidato(
    var CodiceSelezionato: Codice = Codice(),
    @SerializedName("CodiciAttivi") var codiciAttivi: MutableList<Codice> = mutableListOf()
) {

    fun addCodice(codice: Codice) {

        codiciAttivi.add(codice)
    }


    fun cambiaCodiceCandidato(idCodice: Int) {

        // If no entry matches the ID, this new default Codice becomes the selection, and the old
        // selection is still added to the list.
        var CodiceDaConfermare = Codice()

        codiciAttivi.forEach {
            if (it.IDCodice == idCodice)
                CodiceDaConfermare = it
        }

        codiciAttivi.remove(CodiceDaConfermare)

        codiciAttivi.add(CodiceSelezionato)

        CodiceSelezionato = CodiceDaConfermare


    }
}

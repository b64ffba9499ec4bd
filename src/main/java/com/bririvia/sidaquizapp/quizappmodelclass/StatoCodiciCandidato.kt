package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.database.entity.Codice

data class StatoCodiciCandidato(
    var CodiceSelezionato: Codice = Codice(),
    var CodiciAttivi: MutableList<Codice> = mutableListOf()
) {

    fun addCodice(codice: Codice) {

        CodiciAttivi.add(codice)
    }


    /**
     * Swaps the selection: the previously selected code goes back into CodiciAttivi.
     */
    fun cambiaCodiceCandidato(idCodice: Int) {

        var CodiceDaConfermare = Codice()

        // Without a match the swapped-in selection stays a blank Codice. With duplicates the last
        // match wins.
        CodiciAttivi.forEach {
            if (it.IDCodice == idCodice)
                CodiceDaConfermare = it
        }

        CodiciAttivi.remove(CodiceDaConfermare)

        CodiciAttivi.add(CodiceSelezionato)

        CodiceSelezionato = CodiceDaConfermare


    }
}

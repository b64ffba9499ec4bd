package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato

/**dati di login*/
data class LoginData(
    var candidatoData: Candidato = Candidato(),
    var credentials: FullCredentials = FullCredentials(),
    var recoverCredentials: FullCredentials = FullCredentials(),
    var codiceData: MutableList<Codice> = ArrayList(),
    var listatoData: Listato = Listato(),
    var listatiRichiesti: Boolean = false,
    /**indica se c'è un aggiornamento imperativo per l'app*/
    var majorUpdate: Boolean = false,
    /**codice contenente il listato da cui sono generati i quiz*/
    var codiceAttivo: Codice = Codice()
) {

    /**
     * A null IDAuto on the candidato is reported as 0, so callers never receive null.
     */
    val idAutoscuola: Int get() {
        val idAuto = candidatoData.IDAuto
        if (idAuto != null) return idAuto
        return 0
    }

    /**restituisce il codice contenente il listato id_codice_attivo presente nell'entità candidato. Se non trova id_codice_attivo restituisce un codice null*/
    val codiceAttivoById: Codice? get() {
        // Returns the first match in list order, so with duplicate ids later codici are never
        // returned.
        for (c in codiceData) {
            val idCodice = c.IDCodice
            // Kotlin == compares nullable values, so a null active id matches a codice whose id is
            // also null.
            if (idCodice == candidatoData.IDCodiceAttivo) {
                return c
            }
        }
        // Also reached when codiceData is empty.
        return null

    }
}

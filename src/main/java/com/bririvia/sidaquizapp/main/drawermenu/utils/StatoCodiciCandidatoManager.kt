/*
 * Splits the stored codes into the one whose IDCodice matches the active id and all the others,
 * and returns them in a StatoCodiciCandidato. Call setCodiceAttivo first, or the default id 0 is
 * matched.
 */
package com.bririvia.sidaquizapp.main.drawermenu.utils

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.CodiceDao
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.quizappmodelclass.StatoCodiciCandidato

class StatoCodiciCandidatoManager(
    private var idCodiceAttivo:Int=0,private val codiceRepositoryInterface: CodiceDao=RepositoryQuizApp.codiceDbManager
) {
    fun setCodiceAttivo(idCodice:Int){
        this.idCodiceAttivo=idCodice
    }
    fun getStatoCodiciCandidato(): StatoCodiciCandidato {
        // Sorting by kid keeps codiciAttivi in that order.
        val codici=codiceRepositoryInterface.getListaCodici().sortedBy { it.kid }
        val statoCodiciCandidato= StatoCodiciCandidato()
        for(codice in codici){
            if(codice.IDCodice==idCodiceAttivo){
                // If several codes share the active id, the last in kid order wins; if none
                // matches, this is never set here.
                statoCodiciCandidato.CodiceSelezionato=codice
            }else{
                statoCodiciCandidato.codiciAttivi.add(codice)
            }
        }
        return statoCodiciCandidato
    }
}

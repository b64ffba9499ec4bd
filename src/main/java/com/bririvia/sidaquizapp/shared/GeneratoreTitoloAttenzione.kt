/*
 * Title strategy that returns the fixed text "ATTENZIONE", ignoring both the answer and the
 * language.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class GeneratoreTitoloAttenzione : GeneratoreTitoloCommentoItf {
     override fun generaTitolo(risposta: Risposta, idLingua: ELingua) = "ATTENZIONE"
}

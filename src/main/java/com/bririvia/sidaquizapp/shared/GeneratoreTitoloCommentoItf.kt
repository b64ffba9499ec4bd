/*
 * Strategy contract that builds a comment title from an answer and a language.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

interface GeneratoreTitoloCommentoItf {
    fun generaTitolo(risposta: Risposta, idLingua: ELingua) : String
}

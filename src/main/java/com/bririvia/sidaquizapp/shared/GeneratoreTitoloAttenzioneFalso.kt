/*
 * Chooses a localized prefix, indexed by idLingua.value: PREFIX_ATTENZIONE when the correct answer
 * equals VERO, otherwise PREFIX_FALSO, which also covers a null rispostaEsatta.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class GeneratoreTitoloAttenzioneFalso : GeneratoreTitoloCommentoItf {
    override fun generaTitolo(risposta: Risposta, idLingua: ELingua) =
        if (risposta.rispostaEsatta != null && risposta.rispostaEsatta == EERispostaVF.VERO.value)
            QuizCommentPrefix.PREFIX_ATTENZIONE[idLingua.value]
        else
            QuizCommentPrefix.PREFIX_FALSO[idLingua.value]

}

/*
 * Builds a two-line title: ANSWER_TRUE when the correct answer equals FALSO, otherwise
 * ANSWER_FALSE (null included), then a newline and PREFIX_ATTENZIONE, each ending with a period.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class GeneratoreTitoloCorrezione : GeneratoreTitoloCommentoItf {

    override fun generaTitolo(risposta: Risposta, idLingua: ELingua)
            =   ((if(risposta.rispostaEsatta != null && risposta.rispostaEsatta == EERispostaVF.FALSO.value) QuizCommentPrefix.ANSWER_TRUE[idLingua.value]
                        else QuizCommentPrefix.ANSWER_FALSE[idLingua.value]) + ".\n") +
                QuizCommentPrefix.PREFIX_ATTENZIONE[idLingua.value] + "."

}

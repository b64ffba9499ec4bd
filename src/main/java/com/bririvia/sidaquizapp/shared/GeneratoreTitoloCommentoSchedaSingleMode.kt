/*
 * Builds an Italian title naming the correct answer from the page's indiceRispostaEsatta, ignoring
 * the risposta and idLingua arguments. With three answers the index is shown 1-based, so index 0
 * gives "La risposta corretta è la 1.". With four answers the index goes through
 * ERispostaABCD.fromInt and is concatenated as text. Any other count yields an empty title.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.RispostePaginaCorrente
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.ERispostaABCD

class GeneratoreTitoloCommentoSchedaSingleMode(
    var rispostePaginaCorrente: RispostePaginaCorrente,
    var numberOfAnswer: Int) : GeneratoreTitoloCommentoItf {

    override fun generaTitolo(risposta: Risposta, idLingua: ELingua): String = if(numberOfAnswer == 3)
                                                                    "La risposta corretta è la " + (rispostePaginaCorrente.indiceRispostaEsatta + 1) + "."
                                                                else if (numberOfAnswer == 4)
                                                                    "La risposta corretta è la " + ERispostaABCD.fromInt(rispostePaginaCorrente.indiceRispostaEsatta)
                                                                else
                                                                    ""
}

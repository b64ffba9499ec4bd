/*
 * Rebuilds the user's true/false answer from the page outcome and the correct answer each time it
 * is read.
 */
package com.bririvia.sidaquizapp.main.quiz.esitoPagina

import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX

class UtilsRispostaVF(
    val esitoX: EEsitoX,
    val rispostaCorretta: EERispostaVF
) {
    /**
     * Not done gives null and correct gives the correct answer. Any other outcome gives the
     * opposite, e.g. SBAGLIATO with VERO correct yields FALSO.
     */
    val rispostaUtente: EERispostaVF?
        get() = when (esitoX) {
            (EEsitoX.NONSVOLTO) -> {
                null
            }
            (EEsitoX.CORRETTO) -> {
                rispostaCorretta
            }
            else -> {
                if (rispostaCorretta == EERispostaVF.VERO) {
                    EERispostaVF.FALSO
                } else {
                    EERispostaVF.VERO
                }
            }
        }
}

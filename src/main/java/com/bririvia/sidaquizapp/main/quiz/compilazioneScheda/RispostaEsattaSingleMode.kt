/*
 * Sets the outcome of every question on a single-answer page from the user's choice. The correct
 * index is the first question whose expected answer is VERO, and calcolaRispostaEsattaUtente marks
 * questions against it.
 */
package com.bririvia.sidaquizapp.main.quiz.compilazioneScheda

import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz

class RispostaEsattaSingleMode(val paginaQuiz: PaginaQuiz) {

    // Con risposta errata vengono segnate sbagliate sia la risposta esatta sia quella dell'utente
    fun calcolaRispostaEsattaUtente(indiceRispostaUtente:Int) {
        // With no VERO answer on the page, no outcome is changed.
        indiceRispostaEsatta?.let { indiceRispostaEsatta ->
            paginaQuiz.quesiti.forEachIndexed { index, quesito ->
                if ((indiceRispostaEsatta == indiceRispostaUtente) || (index != indiceRispostaEsatta && index != indiceRispostaUtente))
                    // Example: correct answer 2 and user choice 0 mark indices 0 and 2 SBAGLIATO
                    // and all others CORRETTO. A choice of 2 marks every question CORRETTO.
                    quesito.quiz.esitoX = EEsitoX.CORRETTO.value
                else
                    quesito.quiz.esitoX = EEsitoX.SBAGLIATO.value
            }
        }
    }

    /**
     * Recomputed with a fresh scan on every read.
     */
    val indiceRispostaEsatta: Int? get() {
        paginaQuiz.quesiti.forEachIndexed { index, _ ->
            if (paginaQuiz.getRispostaEsatta(index) == EERispostaVF.VERO.value)
                return index
        }
        return null
    }
}

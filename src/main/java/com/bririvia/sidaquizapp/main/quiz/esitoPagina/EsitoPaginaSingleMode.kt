/*
 * Grades a single-choice quiz page by counting the questions flagged isCorretto, then turns that
 * grade into the index of the user's answer and of the correct one. The correct index comes from
 * RispostaEsattaSingleMode. The user's wrong index is the first other question whose esitoX equals
 * SBAGLIATO.value. The two index methods differ only in what they return when nothing can be
 * found.
 */
package com.bririvia.sidaquizapp.main.quiz.esitoPagina

import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.RispostaEsattaSingleMode
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz

class EsitoPaginaSingleMode(
    var numberOfAnswer: Int
) : EsitoXScheda {
    override fun getEsitoPaginaCorrente(paginaQuiz: PaginaQuiz): EEsitoX {
        // With 3 answers, one flagged question means wrong and three mean correct. With any other
        // count, e.g. 4, two mean wrong and four mean correct. Every other count, such as 0, gives
        // NONSVOLTO.
        val numberOfWrongAnswer: Int = if (numberOfAnswer == 3) 1 else 2
        val numberOfNotEmptyQuestion =
            paginaQuiz.quesiti.count { quesito ->
                quesito.quiz.isCorretto
            }

        return if (numberOfNotEmptyQuestion == numberOfWrongAnswer)
                    EEsitoX.SBAGLIATO
               else if (numberOfNotEmptyQuestion == numberOfAnswer) {
                    EEsitoX.CORRETTO
               } else{
                    EEsitoX.NONSVOLTO
                }
    }

    /**
     * Returns null when the correct index is unknown, when the page is not done, or when a wrong
     * page has no other question marked SBAGLIATO.
     */
    override fun getIndiceRispostaUtente(paginaQuiz: PaginaQuiz): RispostePaginaCorrente? {
        var mRispostePaginaCorrente: RispostePaginaCorrente? = null
        val quesitoVuotoX = RispostaEsattaSingleMode(paginaQuiz)
        quesitoVuotoX.indiceRispostaEsatta?.let { indiceRispostaEsatta ->

            when (getEsitoPaginaCorrente(paginaQuiz)) {
                EEsitoX.SBAGLIATO -> {
                    //return the wrong answer
                    paginaQuiz.quesiti.indices.firstOrNull { j ->
                        j != indiceRispostaEsatta && paginaQuiz.quesiti[j].quiz.esitoX == EEsitoX.SBAGLIATO.value
                    }?.let {
                        mRispostePaginaCorrente = RispostePaginaCorrente(
                            indiceRispostaUtente = it,
                            indiceRispostaEsatta = indiceRispostaEsatta
                        )
                    }
                }
                EEsitoX.CORRETTO -> {
                    mRispostePaginaCorrente = RispostePaginaCorrente(indiceRispostaEsatta)
                }
                else -> {}
            }
        }
        return mRispostePaginaCorrente
    }

    /**
     * Never returns null. An unanswered page gives (-1, correct index), and a missing correct
     * index or a missing wrong question falls back to (-1, 0).
     */
    override fun getIndiceRispostaUtenteNotNull(paginaQuiz: PaginaQuiz): RispostePaginaCorrente {
        var mRispostePaginaCorrente: RispostePaginaCorrente? = null
        val quesitoVuotoX = RispostaEsattaSingleMode(paginaQuiz)

        quesitoVuotoX.indiceRispostaEsatta?.let { indiceRispostaEsatta ->
            mRispostePaginaCorrente = when (getEsitoPaginaCorrente(paginaQuiz
            )) {
                EEsitoX.SBAGLIATO -> {
                    //return the wrong answer
                    paginaQuiz.quesiti.indices.firstOrNull {
                            j-> j != indiceRispostaEsatta && paginaQuiz.quesiti[j].quiz.esitoX == EEsitoX.SBAGLIATO.value
                    }?.let {
                        RispostePaginaCorrente(
                            indiceRispostaUtente = it,
                            indiceRispostaEsatta = indiceRispostaEsatta
                        )
                    }
                }
                EEsitoX.CORRETTO -> {
                    RispostePaginaCorrente(indiceRispostaEsatta)
                }
                else -> {
                    RispostePaginaCorrente(-1,indiceRispostaEsatta)
                }
            }
        }
        return mRispostePaginaCorrente?: RispostePaginaCorrente(-1,0)
    }
}

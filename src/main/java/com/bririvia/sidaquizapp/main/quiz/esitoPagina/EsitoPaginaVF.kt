/*
 * Grades a true/false page by converting the stored esitoX of its first question with fromLong;
 * first() throws on a page with no questions. No answer indices are tracked, so the index methods
 * give (-1, -1) and null.
 */
package com.bririvia.sidaquizapp.main.quiz.esitoPagina

import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz

class EsitoPaginaVF : EsitoXScheda {
    override fun getEsitoPaginaCorrente(paginaQuiz: PaginaQuiz): EEsitoX {
        return EEsitoX.fromLong(paginaQuiz.quesiti.first().quiz.esitoX)
    }

    override fun getIndiceRispostaUtenteNotNull(paginaQuiz: PaginaQuiz): RispostePaginaCorrente {
        return RispostePaginaCorrente(-1,-1)
    }

    override fun getIndiceRispostaUtente(paginaQuiz: PaginaQuiz): RispostePaginaCorrente? {
        return null
    }
}

/*
 * Contract shared by the page graders: one method gives the page's outcome, and two give answer
 * indices, one of them never null.
 */
package com.bririvia.sidaquizapp.main.quiz.esitoPagina

import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz

interface EsitoXScheda {
    fun getEsitoPaginaCorrente(paginaQuiz: PaginaQuiz): EEsitoX
    fun getIndiceRispostaUtenteNotNull(paginaQuiz: PaginaQuiz): RispostePaginaCorrente
    fun getIndiceRispostaUtente(paginaQuiz: PaginaQuiz): RispostePaginaCorrente?
}

/*
 * Counts pages with EsitoPaginaVF. For a wrong page, the statement is answer 0 of that page, and
 * the right value is getRispostaEsatta turned into an EERispostaVF. UtilsRispostaVF rebuilds the
 * user's value from the page outcome and that right value.
 */
package com.bririvia.sidaquizapp.main.quiz.correzioneScheda

import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoPaginaVF
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoXScheda
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.UtilsRispostaVF
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneTestoEImmagine
import com.bririvia.sidaquizapp.main.quiz.model.QuizSbagliato
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo

/**
 * Correction of a true/false sheet: a page is one statement answered VERO or FALSO. A wrong page
 * lists the statement with the value given and the right one.
 */
class CorrezioneSchedaManagerVF(
    schedaCorrenteInfo: SchedaCorrenteInfo,
    secondiTrascorsi: Int,
    argomentiDbInterface: ArgomentoDao
) : CorrezioneSchedaManager(schedaCorrenteInfo, secondiTrascorsi, argomentiDbInterface) {

    override val esitoXScheda: EsitoXScheda = EsitoPaginaVF()

    override fun creaQuizSbagliato(pageIndex: Int): QuizSbagliato {
        val pagina = schedaCorrenteInfo.paginaQuiz[pageIndex]
        val domanda = schedaCorrenteInfo.getDomandaByPage(pageIndex)
        // The statement's text, image and comment all come from answer 0, not from the question.
        val risposta = schedaCorrenteInfo.getRispostaByPage(pageIndex, 0)
        val rispostaCorretta = EERispostaVF.fromInt(schedaCorrenteInfo.getRispostaEsatta(pageIndex))
        // When the rebuilt user value is null, sceltaUtente becomes an empty string.
        val rispostaUtente = UtilsRispostaVF(esitoXScheda.getEsitoPaginaCorrente(pagina), rispostaCorretta).rispostaUtente

        // The quiz image prefers the statement's own image and falls back to the question's image.
        // The correction entry uses only the statement's image, so it can be empty while the quiz
        // image is not.
        return QuizSbagliato(
            sceltaUtente = rispostaUtente?.name ?: "",
            testoQuiz = risposta.text ?: "",
            urlImmagineQuiz = urlImmagine(risposta.idImmagine ?: domanda.imageId),
            risposteCorrezione = listOf(
                CorrezioneTestoEImmagine(rispostaCorretta.name, urlImmagine(risposta.idImmagine), "Risposta esatta")
            ),
            testoCommento = risposta.commento ?: "",
            urlImmagineCommento = urlImmagine(risposta.idImmagineCommento),
            idArgomento = domanda.IdArgomento ?: -1
        )
    }
}

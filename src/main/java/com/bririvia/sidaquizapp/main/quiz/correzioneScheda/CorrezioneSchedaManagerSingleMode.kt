/*
 * Counts pages with EsitoPaginaSingleMode, built from the mode's answer count. For each wrong page
 * it reads the question and the indices of the given and right answers, and turns them into a
 * QuizSbagliato with at most two correction entries.
 */
package com.bririvia.sidaquizapp.main.quiz.correzioneScheda

import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoPaginaSingleMode
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoXScheda
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneTestoEImmagine
import com.bririvia.sidaquizapp.main.quiz.model.QuizSbagliato
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo

/**
 * Correction of a single-answer sheet: a page is one question with several answers, one of them
 * right. A wrong page lists the answer given and the right one.
 */
class CorrezioneSchedaManagerSingleMode(
    schedaCorrenteInfo: SchedaCorrenteInfo,
    secondiTrascorsi: Int,
    argomentiDbInterface: ArgomentoDao
) : CorrezioneSchedaManager(schedaCorrenteInfo, secondiTrascorsi, argomentiDbInterface) {

    /**
     * When the mode has no answerCount, 1 is used.
     */
    override val esitoXScheda: EsitoXScheda =
        EsitoPaginaSingleMode(schedaCorrenteInfo.macroModoQuiz.answerCount ?: 1)

    override fun creaQuizSbagliato(pageIndex: Int): QuizSbagliato {
        val pagina = schedaCorrenteInfo.paginaQuiz[pageIndex]
        val domanda = schedaCorrenteInfo.getDomandaByPage(pageIndex)
        val risposte = esitoXScheda.getIndiceRispostaUtenteNotNull(pagina)
        // An index outside quesiti gives null through getOrNull instead of throwing, and that
        // entry is then left out.
        val rispostaData = pagina.quesiti.getOrNull(risposte.indiceRispostaUtente)?.risposta
        val rispostaEsatta = pagina.quesiti.getOrNull(risposte.indiceRispostaEsatta)?.risposta

        // The given answer comes first and the right one second; if both indices miss, the list
        // stays empty.
        val risposteCorrezione = mutableListOf<CorrezioneTestoEImmagine>()
        rispostaData?.let {
            risposteCorrezione.add(CorrezioneTestoEImmagine(it.text ?: "", urlImmagine(it.idImmagine), "Risposta data"))
        }
        rispostaEsatta?.let {
            risposteCorrezione.add(CorrezioneTestoEImmagine(it.text ?: "", urlImmagine(it.idImmagine), "Risposta esatta"))
        }

        // The choice is shown 1-based, so index 0 becomes "1" and a negative index gives an empty
        // string. The comment comes from the given answer, and a missing topic becomes -1.
        return QuizSbagliato(
            sceltaUtente = if (risposte.indiceRispostaUtente >= 0) (risposte.indiceRispostaUtente + 1).toString() else "",
            testoQuiz = domanda.text ?: "",
            urlImmagineQuiz = urlImmagine(domanda.imageId),
            risposteCorrezione = risposteCorrezione,
            testoCommento = rispostaData?.commento ?: "",
            urlImmagineCommento = urlImmagine(rispostaData?.idImmagineCommento),
            idArgomento = domanda.IdArgomento ?: -1
        )
    }
}

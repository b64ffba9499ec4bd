/*
 * Subclasses supply the page outcome and the way a wrong page is described. correggiScheda walks
 * every page once in order, filling a fresh CorrezioneSchedaData, and then derives the absent
 * count, name, pass flag, outcome text, colour, time and chart. The order matters: isIdoneo reads
 * numeroQuizAssenti, and testoEsito and coloreEsito read isIdoneo.
 */
package com.bririvia.sidaquizapp.main.quiz.correzioneScheda

import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoXScheda
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData
import com.bririvia.sidaquizapp.main.quiz.model.QuizSbagliato
import com.bririvia.sidaquizapp.main.quiz.utils.CorrezioneUtils
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.shared.ImageUtils
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato

/**
 * Correction of a finished sheet: every page is counted as correct, wrong or skipped through the
 * page outcome of the sheet's mode; each wrong page adds a QuizSbagliato. The sheet is passed
 * (idoneo) when the correct quizzes, together with the quizzes absent from the sheet, reach the
 * MacroModoQuiz minimum; without a minimum every quiz must be correct.
 */
abstract class CorrezioneSchedaManager(
    val schedaCorrenteInfo: SchedaCorrenteInfo,
    val secondiTrascorsi: Int,
    val argomentiDbInterface: ArgomentoDao
) {
    /**
     * Built from the same sheet and DAO at construction; it supplies the name, outcome text, time
     * formatting and chart data.
     */
    protected val correzioneUtils = CorrezioneUtils(schedaCorrenteInfo, argomentiDbInterface)

    /** Outcome of a page in the sheet's answer mode */
    abstract val esitoXScheda: EsitoXScheda

    /** The wrong page at pageIndex as shown in the wrong-answer list */
    protected abstract fun creaQuizSbagliato(pageIndex: Int): QuizSbagliato

    /**
     * Returns a new object on each call and caches nothing, so a second call counts the pages
     * again.
     */
    fun correggiScheda(): CorrezioneSchedaData {
        val correzione = CorrezioneSchedaData()
        // The index is handed to creaQuizSbagliato so it reads the same page, and the wrong list
        // stays in page order.
        schedaCorrenteInfo.paginaQuiz.forEachIndexed { index, pagina ->
            when (esitoXScheda.getEsitoPaginaCorrente(pagina)) {
                EEsitoX.CORRETTO -> correzione.numeroQuizCorretti++
                EEsitoX.SBAGLIATO -> {
                    // Any outcome other than CORRETTO or SBAGLIATO falls to the else branch, so
                    // unanswered pages count as skipped.
                    correzione.numeroQuizSbagliati++
                    correzione.quizSbagliati.add(creaQuizSbagliato(index))
                }
                else -> correzione.numeroQuizSaltati++
            }
        }
        // getQuizAssenti is negative when the sheet holds more pages than its quiz count
        correzione.numeroQuizAssenti = schedaCorrenteInfo.getQuizAssenti().coerceAtLeast(0)
        correzione.nomeScheda = correzioneUtils.getNomeScheda()
        // Must follow numeroQuizAssenti, because both the fallback minimum and the passing count
        // include the absent quizzes.
        correzione.isIdoneo = isIdoneo(correzione)
        correzione.testoEsito = correzioneUtils.testoEsito(correzione.isIdoneo)
        correzione.coloreEsito = if (correzione.isIdoneo) corretto else sbagliato
        correzione.tempoTotale = correzioneUtils.convertSecondsToHoursMinutesAndSeconds(secondiTrascorsi.toLong())
        // Built from the wrong list filled above, so it must come after the loop.
        correzione.charData = correzioneUtils.createChartData(correzione.quizSbagliati)
        return correzione
    }

    /**
     * For example a sheet of 30 quizzes with minimum 27 is passed with up to 3 quizzes wrong or
     * skipped.
     */
    private fun isIdoneo(correzione: CorrezioneSchedaData): Boolean {
        // Without a minimum, all pages plus the absent ones are required. For example, 28 pages
        // and 2 absent give 30, so all 28 pages must be correct.
        val minimo = schedaCorrenteInfo.macroModoQuiz.minimunAnswers
            ?: (schedaCorrenteInfo.paginaQuiz.size + correzione.numeroQuizAssenti)
        return correzione.quizCorrettiEAssenti >= minimo
    }

    /**
     * A null id gives an empty string rather than null; the sheet's kid value is forwarded to
     * getUrlImage.
     */
    protected fun urlImmagine(idImmagine: Int?): String =
        idImmagine?.let { ImageUtils.getUrlImage(it, kid = schedaCorrenteInfo.kid) } ?: ""
}

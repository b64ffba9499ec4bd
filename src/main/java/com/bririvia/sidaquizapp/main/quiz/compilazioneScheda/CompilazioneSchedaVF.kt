/*
 * Runs the compilation of a true/false sheet, where each page holds one quiz and every lookup uses
 * position 0. The quiz's esitoX is the value the class depends on. storeRisposta turns the user's
 * int into EERispostaVF, works out the new outcome and writes it to the quiz in memory. Unless
 * errors are being reviewed, it also writes the outcome to the database. getEsitoX and
 * getButtonColor read it back. After the first answered quiz the sheet is marked as interrupted
 * with the current time and the elapsed seconds are updated. Correction goes to
 * CorrezioneSchedaManagerVF.
 */
package com.bririvia.sidaquizapp.main.quiz.compilazioneScheda

import androidx.compose.ui.text.AnnotatedString

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.main.quiz.correzioneScheda.CorrezioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.correzioneScheda.CorrezioneSchedaManagerVF
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoPaginaVF
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoXScheda
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.utils.ButtonColorCompilazioneSchedaVF
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigatorItf
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.GeneratoreTitoloAttenzioneFalso
import com.bririvia.sidaquizapp.shared.GeneratoreTitoloCommentoItf
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

class CompilazioneSchedaVF(
    quizNavigator: QuizNavigatorItf? = null,
    isDarkMode: Boolean,
    schedaDbInterface: SchedaDao = RepositoryQuizApp.schedeDbManager,
    quizDbInterface: QuizDao = RepositoryQuizApp.quizDbManager,
    linguaDbInterface: LinguaDao = RepositoryQuizApp.linguaDbManager,
    argomentoDbInterface: ArgomentoDao = RepositoryQuizApp.argomentoDbManager,
    sessionUserRetriever: SessionUserRetriever,
    retrofitMobileMgr: MobileMgrInterface,
) : CompilazioneSchedaManager(quizNavigator, isDarkMode, schedaDbInterface, quizDbInterface, linguaDbInterface, argomentoDbInterface, sessionUserRetriever, retrofitMobileMgr) {

    override fun getRispostaUtente(index: Int): Risposta {
        return schedaCorrenteInfo.getRispostaByPage(index, 0)
    }

    override fun getGeneratoreTitoloCommentoViewState(index: Int): GeneratoreTitoloCommentoItf {
        // The same generator is returned for every page, whatever the index.
        return GeneratoreTitoloAttenzioneFalso()
    }

    override fun getEsitoXScheda(): EsitoXScheda {
        return EsitoPaginaVF()
    }

    override fun getTestoTradotto(index: Int): AnnotatedString {
        return schedaCorrenteInfo.getTestoTradottoByPage(index, 0)
    }

    override fun getTestoQuiz(index: Int, toggleLanguage: Boolean): AnnotatedString {
        // toggleLanguage is ignored here: the text of answer 0 is always returned.
        return schedaCorrenteInfo.getTestoQuizByPage(index, 0)
    }



    override fun getDomandaConErroreImage(index: Int): Int? {
        // The error level is read from the answer at position 0, not from the question, and is
        // null if it has none.
        return schedaCorrenteInfo.getRispostaByPage(index, 0).rispostaConErrore?.errorLevel
    }

    override fun getButtonColor(index: Int): ButtonColorRisposte {
        // The colour combines the stored outcome with the expected true/false value. The last two
        // flags mean "not corrected immediately" and "sheet read-only or correction shown".
        return ButtonColorCompilazioneSchedaVF(
                getEsitoX(index),
                EERispostaVF.fromInt(schedaCorrenteInfo.getRispostaEsatta(index)),
                !shouldCorrectQuestionImmediately(),
                !schedaCorrenteInfo.isSchedaCompilabile || visualizzazioneCorrezione
        ).getButtonColor(isDarkMode)
    }

    override fun storeRisposta(currentQuizIndex: Int, rispostaUtente: Int): Boolean {
        // An answer is accepted only while the quiz is still unanswered (NONSVOLTO, or NONINIZIALIZZATO
        // after a repeat resets the sheet), so the first answer cannot be overwritten.
        val canIStoreAnswer = canIStoreAnswer(schedaCorrenteInfo.getQuizByPage(currentQuizIndex, 0).isNonSvolto)
        if (canIStoreAnswer) {
            // The outcome is computed from the user's true/false choice before anything is stored.
            val nuovoEsitoX = getEsitoRispostaDataDalCandidato(currentQuizIndex, EERispostaVF.fromInt(rispostaUtente))

            schedaCorrenteInfo.getQuizByPage(currentQuizIndex, 0).apply {
                // The quiz in memory is updated even in review mode, so getEsitoX reflects the
                // answer right away.
                esitoX = nuovoEsitoX.value

                //Modifico il valore della variabile, oggetto sempre valorizzato
                if (!isRipassoErrori) {
                    // A struck-out answer is saved as CORRETTO, while the copy in memory keeps
                    // nuovoEsitoX.
                    quizDbInterface.updateEsitoQuiz(
                        if (schedaCorrenteInfo.isRispostaDepennata(currentQuizIndex, 0))
                            EEsitoX.CORRETTO.value
                        else
                            nuovoEsitoX.value, id)
                }
            }
        }

        // This block also runs when the answer was rejected; a null date is stored as an empty
        // string.
        if (isFirstQuizDone() && !isRipassoErrori) {
            //Segno la scheda come interrotta con la data corrente
            schedaDbInterface.setPrecorrezione(schedaCorrenteInfo.schedaCorrente.id, StatoScheda.Interrotta.value, formatDateTime()?:"")
            aggiornaSecondi()
        }

        return canIStoreAnswer
    }

    override fun devoAncoraRispondere(paginaQuiz: PaginaQuiz): Boolean {
        // first() throws NoSuchElementException on a page with no quesiti.
        return paginaQuiz.quesiti.first().quiz.isNonSvolto
    }

    override fun getCorrezioneManager(schedaCorrenteInfo: SchedaCorrenteInfo, secondiTrascorsi: Int): CorrezioneSchedaManager {
        return CorrezioneSchedaManagerVF(schedaCorrenteInfo, secondiTrascorsi, argomentiDbInterface)
    }

    override fun getEsitoX(currentQuizIndex: Int): EEsitoX {
        // This reads the value in memory that storeRisposta sets.
        return EEsitoX.fromLong(schedaCorrenteInfo.getQuizByPage(currentQuizIndex, 0).esitoX)
    }
}

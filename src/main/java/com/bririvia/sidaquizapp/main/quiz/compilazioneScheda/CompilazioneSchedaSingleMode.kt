/*
 * Runs the compilation of a quiz sheet whose pages show one question with several answers, of
 * which the user picks one. Each method builds a new EsitoPaginaSingleMode from numberOfAnswer,
 * which reads the current page to find the user's answer index and the correct one. Those indices
 * drive the page outcome, the answer text, the title and comment generator and the button colours.
 * storeRisposta accepts a choice only while no quiz on the page has been answered, then saves each
 * quiz's outcome unless errors are being reviewed. After the first answered quiz it marks the
 * sheet as interrupted, and correction is handed to CorrezioneSchedaManagerSingleMode.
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
import com.bririvia.sidaquizapp.main.quiz.correzioneScheda.CorrezioneSchedaManagerSingleMode
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoPaginaSingleMode
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoXScheda
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.RispostePaginaCorrente
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.utils.ButtonColorCompilazioneSchedaSingleMode
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigatorItf
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.GeneratoreTitoloCommentoItf
import com.bririvia.sidaquizapp.shared.GeneratoreTitoloCommentoSchedaSingleMode
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

/**
 * argomentiDbInterface has no default here, so every caller must supply it, while the other DAOs
 * fall back to RepositoryQuizApp.
 */
class CompilazioneSchedaSingleMode (
    quizNavigator: QuizNavigatorItf? = null,
    isDarkMode: Boolean,
    schedaDbInterface: SchedaDao = RepositoryQuizApp.schedeDbManager,
    quizDbInterface: QuizDao = RepositoryQuizApp.quizDbManager,
    linguaDbInterface: LinguaDao = RepositoryQuizApp.linguaDbManager,
    argomentiDbInterface: ArgomentoDao,
    sessionUserRetriever: SessionUserRetriever,
    retrofitMobileMgr: MobileMgrInterface,
) : CompilazioneSchedaManager(quizNavigator, isDarkMode, schedaDbInterface, quizDbInterface, linguaDbInterface, argomentiDbInterface, sessionUserRetriever, retrofitMobileMgr) {

    override fun getEsitoX(currentQuizIndex: Int): EEsitoX {
        // The outcome is worked out from the whole page, not from a single quiz record.
        return EsitoPaginaSingleMode(numberOfAnswer).getEsitoPaginaCorrente(schedaCorrenteInfo.paginaQuiz[currentQuizIndex])
    }

    override fun getRispostaUtente(index: Int): Risposta {
        // When no user answer is found the index falls back to 0, so the page's first answer is
        // returned.
        var rispostaUtente = EsitoPaginaSingleMode(numberOfAnswer).getIndiceRispostaUtente(schedaCorrenteInfo.paginaQuiz[index])?.indiceRispostaUtente?:0
            return schedaCorrenteInfo.getRispostaByPage(index, rispostaUtente)
    }

    override fun getGeneratoreTitoloCommentoViewState(index: Int): GeneratoreTitoloCommentoItf {
        // A null result means nothing was answered yet; it is replaced by
        // RispostePaginaCorrente(0,0), so the generator always gets a value.
        val rispostePaginaCorrente : RispostePaginaCorrente? = EsitoPaginaSingleMode(numberOfAnswer).getIndiceRispostaUtente(schedaCorrenteInfo.paginaQuiz[index])
        return if (rispostePaginaCorrente != null) {
            GeneratoreTitoloCommentoSchedaSingleMode(rispostePaginaCorrente, numberOfAnswer)
        } else {
            GeneratoreTitoloCommentoSchedaSingleMode(RispostePaginaCorrente(0,0), numberOfAnswer)
        }
    }

    override fun getEsitoXScheda(): EsitoXScheda {
        return EsitoPaginaSingleMode(numberOfAnswer)
    }

    override fun getTestoTradotto(index: Int): AnnotatedString {
        // The translation is always taken from answer position 0 of the page.
        return schedaCorrenteInfo.getTestoTradottoByPage(index, 0)
    }

    override fun getTestoQuiz(index: Int, toggleLanguage: Boolean): AnnotatedString {
        // With toggleLanguage true the translated question is shown, otherwise the original
        // annotated text.
        return if (toggleLanguage)
            schedaCorrenteInfo.getDomandaByPage(index).testoTradotto
        else
            schedaCorrenteInfo.getDomandaByPage(index).annotatedText
    }

    override fun getDomandaConErroreImage(index: Int): Int? {
        // Null when the question has no domandaConErrore.
        return schedaCorrenteInfo.getDomandaByPage(index).domandaConErrore?.errorLevel
    }

    override fun getButtonColor(index: Int): ButtonColorRisposte {
        // The third flag is true when answers are not corrected at once; the fourth is true when
        // the sheet can't be filled in or the correction view is open.
        with(EsitoPaginaSingleMode(numberOfAnswer).getIndiceRispostaUtenteNotNull(schedaCorrenteInfo.paginaQuiz[index])) {
            return ButtonColorCompilazioneSchedaSingleMode(
                    indiceRispostaUtente,
                    indiceRispostaEsatta,
                    !shouldCorrectQuestionImmediately(),
                    !schedaCorrenteInfo.isSchedaCompilabile || visualizzazioneCorrezione,
                    numberOfAnswer
            ).getButtonColor(isDarkMode)
        }
    }

    override fun storeRisposta(currentQuizIndex: Int, rispostaUtente: Int): Boolean {
        // The page must have no answered quiz yet; the base canIStoreAnswer decides with this
        // value.
        val canIStoreAnswer = canIStoreAnswer(devoAncoraRispondere(schedaCorrenteInfo.paginaQuiz[currentQuizIndex]))
        if (canIStoreAnswer) {
            // This runs before the loop, which then reads each quiz's esitoX.
            RispostaEsattaSingleMode(schedaCorrenteInfo.paginaQuiz[currentQuizIndex]).calcolaRispostaEsattaUtente(rispostaUtente)
            schedaCorrenteInfo.getQuesitiByPage(currentQuizIndex).forEachIndexed { index, quesito ->
                if (!isRipassoErrori) {
                    val esitoX: Long =
                            if (schedaCorrenteInfo.paginaQuiz[currentQuizIndex].ciSonoRisposteDepennate())
                                EEsitoX.CORRETTO.value
                            else
                                quesito.quiz.esitoX

                    // index pairs each quesito with the quiz at the same position on the page.
                    quizDbInterface.updateEsitoQuiz(esitoX, schedaCorrenteInfo.getQuizByPage(currentQuizIndex, index).id)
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
        // Returns false as soon as one quiz is answered, and true for an empty page.
        paginaQuiz.quesiti.forEach { quesito ->
            if (!quesito.quiz.isNonSvolto )
                return false
        }
        return true
    }

    override fun getCorrezioneManager(schedaCorrenteInfo: SchedaCorrenteInfo, secondiTrascorsi: Int): CorrezioneSchedaManager {
        return CorrezioneSchedaManagerSingleMode(schedaCorrenteInfo, secondiTrascorsi, argomentiDbInterface)
    }
}

/*
 * Drives the filling-in of a quiz sheet: it holds the sheet's state in schedaCorrenteInfo and
 * turns each page into a QuizViewState or a DomandaMinisteriale for the UI. Subclasses supply the
 * mode-specific pieces, such as texts, outcomes, button colors, storing answers and the correction
 * manager. This class combines those pieces with shared rules that decide when outcomes are shown,
 * when an answer may be stored and when the timer runs. Navigation goes through the optional
 * quizNavigator, and each move returns a fresh view state for the index it lands on, or null when
 * no navigator is set. Correcting writes the results into the Scheda entity and through the DAO.
 * Audio for each page is fetched over Retrofit under a mutex and cached per page, and the whole
 * cache is cleared once its total size passes a limit.
 */
package com.bririvia.sidaquizapp.main.quiz.compilazioneScheda

import android.text.format.DateUtils

import androidx.compose.ui.text.AnnotatedString

import com.google.gson.Gson
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.isNotEmpty
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.correzioneScheda.CorrezioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.EsitoXScheda
import com.bririvia.sidaquizapp.main.quiz.esitoPagina.UtilsRispostaVF
import com.bririvia.sidaquizapp.main.quiz.immagini.GetSidaImagePath
import com.bririvia.sidaquizapp.main.quiz.ministeriale.DomandaMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.LinguaTestoDomanda
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData
import com.bririvia.sidaquizapp.main.quiz.model.SheetDetailForImage
import com.bririvia.sidaquizapp.main.quiz.utils.AudioQuizPage
import com.bririvia.sidaquizapp.main.quiz.utils.ESwipeType
import com.bririvia.sidaquizapp.main.quiz.utils.IndexQuizManager
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigatorItf
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.main.quiz.utils.SwipeQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.EModoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.GetAudioException
import com.bririvia.sidaquizapp.quizappmodelclass.GetAudioResponse
import com.bririvia.sidaquizapp.quizappmodelclass.ImageToBlur
import com.bririvia.sidaquizapp.quizappmodelclass.ManualException
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.ProgressQuizColors
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.quizappmodelclass.TipoQuiz
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.GeneratoreCommentoQuiz
import com.bririvia.sidaquizapp.shared.GeneratoreTitoloCommentoItf
import com.bririvia.sidaquizapp.shared.ImageUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.SharedString
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.sheet.SchedeService

import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import kotlin.math.abs

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import retrofit2.Response

/**
 *
 * @property swipeQuiz Utilizzato per eventualmente cambiare pagina quando si arriva con lo swipe
 *  verso sinistra all'ultima pagina oppure a destra verso indietro se si è sulla prima pagina
 * @property maxTime Indica il numero dei secondi entro il quale è possibile completare la scheda
 * @property aggiornaSecondi Callback per aggiornare il tempo trascorso
 */
abstract class CompilazioneSchedaManager(
    var quizNavigator: QuizNavigatorItf? = null,
    var isDarkMode: Boolean,
    val schedaDbInterface: SchedaDao = RepositoryQuizApp.schedeDbManager,
    val quizDbInterface: QuizDao = RepositoryQuizApp.quizDbManager,
    val languageDbInterface: LinguaDao = RepositoryQuizApp.linguaDbManager,
    val argomentiDbInterface: ArgomentoDao = RepositoryQuizApp.argomentoDbManager,
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: MobileMgrInterface
) {
    /**
     * Every method reads the sheet through this shared object. Assigning a new instance changes
     * numeroQuiz, answerCount, the modes and all page data at once. The default instance is built
     * with EKid.NO_CODE.
     */
    var schedaCorrenteInfo = SchedaCorrenteInfo(kid = EKid.NO_CODE)

    /**
     * One gesture tracker serves both border pages. startSwipeBorder resets it whenever the index
     * is not the first or last page, so a partial drag does not carry over between pages.
     */
    private var swipeQuiz = SwipeQuiz()

    var indexQuizManagerItf = IndexQuizManager()

    /**
     * Starts as true and is recomputed only by prepareToolBar. getViewState copies it into
     * traductionEnabled, so until prepareToolBar runs the translation control is reported as
     * enabled.
     */
    private var traductionState = true

    /**
     * Indica se la correzione della scheda è in visualizzazione
     */
    var visualizzazioneCorrezione = false

    /**
     * secondi necessari per completare la scheda
     */
    var maxTime: Int = 0

    /**
     * getNumberOfAnswer and getErrorAnswerIcon build answer data only when this is 3 or 4. With
     * the default 0, every view state gets an empty answer list and null answer icons.
     */
    var numberOfAnswer: Int = 0

    /**
     * Passed to GetSidaImagePath each time a page image is resolved, together with the current
     * sheet and page index.
     */
    var detailForImage = SheetDetailForImage()

    var letturaTesti = LetturaTesti()

    var helpImageEnabled: Boolean = false

    /**
     * When true, correggiScheda skips the DAO write of the results and nextScheda returns null.
     */
    var isRipassoErrori: Boolean = false

    var isDictionaryEnabled: Boolean = false

    /**
     * Counts pages, not quesiti, because one page can hold several quesiti (see getQuesitiByPage).
     */
    val numeroQuiz: Int
        get() = schedaCorrenteInfo.paginaQuiz.size

    /**
     * Defaults to a no-op lambda, so it can be invoked safely before a real callback is assigned.
     */
    var aggiornaSecondi: () -> Unit = {}

    /**
     * Any outcome other than NONSVOLTO counts as done, for example CORRETTO or SBAGLIATO.
     */
    fun isQuizSvolto(currentQuizIndex: Int): Boolean {
        return getEsitoX(currentQuizIndex) != EEsitoX.NONSVOLTO
    }

    /**
     * Falls back to 1 when the macro mode does not define an answer count.
     */
    val answerCount: Int
        get() = schedaCorrenteInfo.macroModoQuiz.answerCount ?: 1

    suspend fun startScheda(): QuizViewState? {
        // Se la scheda è compilabile si parte dal primo quiz senza risposta, altrimenti dal primo
        val navigator = quizNavigator ?: return null
        // Returns null when there is no navigator or when goToFirstWithoutReplyQuiz yields null.
        // In the read-only branch the index is fixed at 0 instead of being read back from the
        // navigator.
        val index = if (schedaCorrenteInfo.isSchedaCompilabile) {
            navigator.goToFirstWithoutReplyQuiz() ?: return null
        } else {
            navigator.goToQuiz(0)
            0
        }

        return getViewState(index)
    }

    /**
     * The title is one-based: index 2 on a 30-page sheet gives "Domanda 3 di 30". The outcome
     * shown is masked as NONINIZIALIZZATO when comments may not be shown, but the comment
     * generator still receives the real outcome together with the possoGenerareIlCommento flag,
     * which decides what it produces.
     */
    fun getDomandaMinisteriale(index: Int): DomandaMinisteriale {
        val possoGenerareIlCommento = possoGenerareIlCommento()
        val esitoX = getEsitoX(index)

        return DomandaMinisteriale(
            numeroQuizCorrente = index,
            "Domanda ${index + 1} di $numeroQuiz",
            LinguaTestoDomanda(
                activeLanguage().value,
                getTestoQuiz(index, false).text
            ),
            getLinguaTestoDomandaTradotto(index),
            getImmagineDomanda(index).hiddenQuizImage,
            isBookMarked(index),
            rispostaUtente = getRispostaUtenteVF(index),
            esitoX = if (possoGenerareIlCommento) esitoX else EEsitoX.NONINIZIALIZZATO,
            commentoCorrente = GeneratoreCommentoQuiz(
                esitoX,
                getRispostaUtente(index),
                getGeneratoreTitoloCommentoViewState(index),
                possoGenerareIlCommento,
                schedaCorrenteInfo.kid,
                activeLanguage()
            ).generaCommento(),
        )
    }

    /**
     * The user's true/false answer is not read directly. UtilsRispostaVF derives it from the page
     * outcome and the correct answer's value.
     */
    private fun getRispostaUtenteVF(index: Int): EERispostaVF? {
        return UtilsRispostaVF(
            esitoX = getEsitoX(index),
            rispostaCorretta = EERispostaVF.fromInt(schedaCorrenteInfo.getRispostaEsatta(index))
        ).rispostaUtente
    }

    /**
     * Returns an empty LinguaTestoDomanda unless isNotEmpty runs its block for the translated
     * text. The translation is always labeled ELingua.ITALIANO, whatever the active language is.
     */
    private fun getLinguaTestoDomandaTradotto(index: Int): LinguaTestoDomanda {
        var e = LinguaTestoDomanda()
        getTestoTradotto(index).text.isNotEmpty {
            e = LinguaTestoDomanda(ELingua.ITALIANO.value, it)
        }
        return e
    }

    /**
     * Builds a complete, new UI state on every call by calling the subclass hooks for this index.
     * The counter is one-based, so index 4 of 10 gives "5/10". With toggleLanguage true, the
     * question text and the answers come from their translated variants.
     */
    fun getViewState(index: Int, toggleLanguage: Boolean = false): QuizViewState {
        val stato = QuizViewState()

        stato.currentQuizIndex = index
        stato.stringaQuizCorrente = "${index + 1}/${numeroQuiz}"
        stato.immagineQuiz = getImmagineDomanda(index)
        // The translated question text is set only in double mode; otherwise testoTradotto keeps
        // the QuizViewState default.
        if (toggleLanguage && isDobleMode())
            stato.testoTradotto = getTestoTradotto(index)
        stato.testoQuiz = getTestoQuiz(index, toggleLanguage)
        // The subclass returns an error level, and chooseRightIcon maps it to a drawable; levels
        // outside 2..5 give null and therefore no icon.
        stato.domandaConErroreImage = chooseRightIcon(getDomandaConErroreImage(index))
        stato.progressQuizColor = getProgressColorList(index)
        stato.elencoRisposte = getNumberOfAnswer(index, toggleLanguage)
        stato.elencoRisposteConErroreImage = getErrorAnswerIcon(index)
        stato.buttonColorRisposte = getButtonColor(index)
        stato.canICorrect = canIEnabledCorrection()
        stato.commentoCorrente = GeneratoreCommentoQuiz(
            getEsitoX(index),
            getRispostaUtente(index),
            getGeneratoreTitoloCommentoViewState(index),
            possoGenerareIlCommento(),
            schedaCorrenteInfo.kid,
            activeLanguage()
        ).generaCommento()

        // Enables the toolbar for the manual only on sheets that are not facsimiles.
        stato.toolBarEnabled = showManual()
        stato.traductionEnabled = traductionState
        // Taken from the user's answer on this page, as returned by the subclass.
        stato.isDepenantoOnlyForVF = getRispostaUtente(index).isDepennato


        return stato
    }

    /**
     * Returns the correct answer as a bracketed label. In DOUBLEMODE an exact answer of 1 gives
     * "[V]" and any other value gives "[F]". Otherwise indiceRispostaEsatta 2 gives "[3]", and a
     * null index throws because of the !! operator.
     */
    private fun appendRispostaQuiesitoCorretta(
        schedaCorrenteInfo: SchedaCorrenteInfo,
        index: Int
    ): AnnotatedString {
        return if (schedaCorrenteInfo.macroModoQuiz.answerMode() == EModoScheda.DOUBLEMODE) {
            if (schedaCorrenteInfo.getRispostaEsatta(index) == 1)
                AnnotatedString("[V]")
            else
                AnnotatedString("[F]")
        } else {
            // L'indice della risposta esatta è a base zero, viene mostrato a base uno
            AnnotatedString(
                "[" + (RispostaEsattaSingleMode(schedaCorrenteInfo.paginaQuiz[index]).indiceRispostaEsatta!! + 1).toString() + "]"
            )
        }
    }

    /**
     * Only sheets with 3 or 4 answers per question get an answer list; any other count yields an
     * empty list.
     */
    private fun getNumberOfAnswer(index: Int, toggleLanguage: Boolean): List<RispostaQuiz> {
        return if (numberOfAnswer == 3 || numberOfAnswer == 4) {
            getElencoRisposte(index, toggleLanguage)
        } else {
            mutableListOf()
        }
    }

    private fun getErrorAnswerIcon(index: Int): List<Int>? {
        return if (numberOfAnswer == 3 || numberOfAnswer == 4)
            getElencoRisposteIcon(index)
        else
            null
    }

    /**
     * Produces one entry per quesito of the page, in page order. An entry is 0 when there is no
     * error level or the level maps to no icon. A page with no quesiti returns null instead of an
     * empty list.
     */
    private fun getElencoRisposteIcon(index: Int): List<Int>? {
        val list = mutableListOf<Int>()
        schedaCorrenteInfo.getQuesitiByPage(index).forEach { q ->
            list.add(
                q.risposta.rispostaConErrore?.errorLevel?.let { chooseRightIcon(it) } ?: 0
            )
        }
        return list.ifEmpty { null }
    }

    /**
     * Levels 2 to 5 each map to their own drawable; null, 0, 1 and anything above 5 map to null.
     */
    private fun chooseRightIcon(errorLevel: Int?): Int? {
        return when (errorLevel) {
            2 -> {
                R.drawable.error_level2
            }

            3 -> {
                R.drawable.error_level3
            }

            4 -> {
                R.drawable.error_level4
            }

            5 -> {
                R.drawable.error_level5
            }

            else -> {
                null
            }
        }
    }

    /**
     * True when the sheet is read-only or its correction is on screen; in either case outcomes are
     * visible.
     */
    fun isSchedaNONcompilabileOCorrezione(): Boolean {
        return !schedaCorrenteInfo.isSchedaCompilabile || visualizzazioneCorrezione
    }

    /**
     * Returns one color per page, with the current page always Corrente and its index stored in
     * current. When outcomes are visible, answered pages show Giusto or Sbagliato, and other pages
     * show Saltato only when the sheet is read-only or in correction. Otherwise answered pages get
     * RispostoEsame, which hides whether they were right. Example with pages [CORRETTO, current,
     * unanswered]: immediate correction gives Giusto, Corrente, NonSvolto, while a facsimile being
     * filled gives RispostoEsame, Corrente, NonSvolto.
     */
    fun getProgressColorList(paginaCorrenteIndex: Int): ProgressQuizColors {
        val progressQuizColors = ProgressQuizColors()
        val shouldWeCorrect = shouldCorrectQuestionImmediately() || isSchedaNONcompilabileOCorrezione()

        schedaCorrenteInfo.paginaQuiz.forEachIndexed { index, paginaQuiz ->
            val e = getEsitoXScheda().getEsitoPaginaCorrente(paginaQuiz)
            progressQuizColors.addColor(
                if (shouldWeCorrect)
                    if (index == paginaCorrenteIndex) TipoQuiz.Corrente.also {
                        progressQuizColors.current = index
                    }
                    else if (e == EEsitoX.CORRETTO) TipoQuiz.Giusto
                    else if (e == EEsitoX.SBAGLIATO) TipoQuiz.Sbagliato
                    else if (isSchedaNONcompilabileOCorrezione())
                        TipoQuiz.Saltato
                    else TipoQuiz.NonSvolto
                else {
                    if (index == paginaCorrenteIndex) TipoQuiz.Corrente.also {
                        progressQuizColors.current = index
                    } else if (e == EEsitoX.CORRETTO || e == EEsitoX.SBAGLIATO) TipoQuiz.RispostoEsame
                    else TipoQuiz.NonSvolto
                }
            )
        }
        return progressQuizColors
    }

    /**
     * Builds one RispostaQuiz per quesito of the page. toggleLanguage picks testoTradotto over
     * annotatedText, while the image URL and the struck-out flag stay the same in both cases.
     */
    private fun getElencoRisposte(indexQuiz: Int, toggleLanguage: Boolean): List<RispostaQuiz> {
        val rispostaQuizList = mutableListOf<RispostaQuiz>()
        schedaCorrenteInfo.getQuesitiByPage(indexQuiz).forEach { quesito ->
            val risposta = quesito.risposta
            val immagineRisposta =
                risposta.idImmagine?.let {
                    // Image id 0 and a null id are both treated as no image and produce an empty
                    // URL.
                    if (it != 0) {
                        ImageUtils.getUrlImage(
                            it,
                            false,
                            schedaCorrenteInfo.kid,
                        )

                    } else {
                        ""
                    }
                } ?: ""


            val isDepennato = risposta.isDepennato

            if (toggleLanguage) {
                rispostaQuizList.add(
                    RispostaQuiz(
                        testo = risposta.testoTradotto,
                        urlImage = immagineRisposta,
                        isDepennato = isDepennato,
                    ),
                )
            } else {
                rispostaQuizList.add(
                    RispostaQuiz(
                        testo = risposta.annotatedText,
                        urlImage = immagineRisposta,
                        isDepennato = isDepennato
                    )
                )
            }
        }
        return rispostaQuizList
    }

    /**
     * GetSidaImagePath computes the image from the sheet, detailForImage and the page index, and
     * its sidaVGAPath is returned. getDomandaMinisteriale reads hiddenQuizImage from this same
     * result.
     */
    private fun getImmagineDomanda(paginaCorrenteIndex: Int): ImageToBlur {
        val immagine = GetSidaImagePath(
            schedaCorrenteInfo,
            detailForImage,
            paginaCorrenteIndex,
            schedaCorrenteInfo.kid
        )
        return immagine.sidaVGAPath
    }


    fun isDobleMode(): Boolean {
        return schedaCorrenteInfo.macroModoQuiz.isDoubleMode
    }

    /**
     * Mode-specific hooks that getViewState and getDomandaMinisteriale call every time they build
     * a page.
     */
    abstract fun getTestoTradotto(index: Int): AnnotatedString
    abstract fun getTestoQuiz(index: Int, toggleLanguage: Boolean): AnnotatedString
    abstract fun getEsitoX(currentQuizIndex: Int): EEsitoX
    abstract fun getRispostaUtente(index: Int): Risposta
    abstract fun getGeneratoreTitoloCommentoViewState(index: Int): GeneratoreTitoloCommentoItf
    abstract fun getButtonColor(index: Int): ButtonColorRisposte
    abstract fun getDomandaConErroreImage(index: Int): Int?
    abstract fun storeRisposta(currentQuizIndex: Int, rispostaUtente: Int): Boolean

    /**
     * Uses the same test as getProgressColorList. Comments and outcomes appear when questions are
     * corrected immediately, or when the sheet is read-only or in correction.
     */
    fun possoGenerareIlCommento(): Boolean {
        return shouldCorrectQuestionImmediately() || isSchedaNONcompilabileOCorrezione()
    }

    /**
     * Compares the answer's numeric value with the correct one: user value 1 against exact value 1
     * gives CORRETTO, and any mismatch gives SBAGLIATO. NONSVOLTO is never returned here.
     */
    protected fun getEsitoRispostaDataDalCandidato(
        currentQuizIndex: Int,
        rispostaUtente: EERispostaVF
    ): EEsitoX {
        val rispostaEsatta =
            schedaCorrenteInfo.getRispostaEsatta(currentQuizIndex)
        return if (rispostaUtente.value == rispostaEsatta) {
            EEsitoX.CORRETTO
        } else
            EEsitoX.SBAGLIATO
    }

    /**
     * Dovrei rispondere se non ho risposto mai
     *
     * @return restituisco true nel caso in cui la pagina non è mai stata compilata
     */
    abstract fun devoAncoraRispondere(paginaQuiz: PaginaQuiz): Boolean

    /**
     * Indica se la scheda non è una facsimile né una facilitata, e quindi ogni domanda va
     * corretta subito
     */
    fun shouldCorrectQuestionImmediately(): Boolean {
        return schedaCorrenteInfo.schedaCorrente.isNotFacsimileOrFacilitata()
    }

    fun isFacSimileTemporizzata(): Boolean {
        return schedaCorrenteInfo.schedaCorrente.isFacSimileTemporizzata()
    }

    fun ciSonoAncoraQuizDaSvolgere(): Boolean {
        return schedaCorrenteInfo.ciSonoQuizAncoraDaSvolgere()
    }


    /**
     * Il manuale non viene mostrato nelle schede facsimile
     */
    private fun showManual(): Boolean {
        return !schedaCorrenteInfo.schedaCorrente.isFacSimile()
    }

    /**
     * Advancing on its own requires immediate correction and a correct answer on this page. A
     * wrong answer, or a sheet corrected only at the end, keeps it false.
     */
    fun canIGoToTheNextQuiz(paginaCorrenteIndex: Int): Boolean {
        return getEsitoX(paginaCorrenteIndex) == EEsitoX.CORRETTO && shouldCorrectQuestionImmediately()
    }

    /**
     * Decido se salvare o meno la risposta fornita dall'utente
     * @param deveAncoraRispondere true se la domanda non è ancora stata svolta
     */
    protected fun canIStoreAnswer(deveAncoraRispondere: Boolean): Boolean {
        // Storing always requires a fillable sheet outside correction view. Sheets corrected only
        // at the end accept every answer, so answers can be changed. Immediately corrected sheets
        // accept only the first answer: for an already answered page with immediate correction,
        // both branches are false.
        return if ((!shouldCorrectQuestionImmediately() && schedaCorrenteInfo.isSchedaCompilabile && !visualizzazioneCorrezione) ||
            (schedaCorrenteInfo.isSchedaCompilabile && deveAncoraRispondere && !visualizzazioneCorrezione)
        ) {
            true
        } else
            false
    }

    /**
     * The sheet type comes from SchedaCorrenteInfo.ggetTipoScheda.
     */
    val tipoScheda: EBookItem
        get() = schedaCorrenteInfo.ggetTipoScheda()

    /**
     * Formats dateStartScheda in RFC 1123 style. Returns null while dateStartScheda is unset;
     * correggiScheda then stores null in the entity and passes "" to the DAO.
     */
    protected fun formatDateTime(): String? {
        return dateStartScheda?.format(DateTimeFormatter.RFC_1123_DATE_TIME)
    }

    /**
     * True only when exactly one page has been answered, and the sheet is either repeatable or
     * corrected only at the end.
     */
    protected fun canISetIsSchedaFatta(): Boolean {
        return isFirstQuizDone() && (schedaCorrenteInfo.canIRepeatScheda || !shouldCorrectQuestionImmediately())
    }

    /**
     * @return Indica il tempo trascorso in secondi
     *
     */
    val timeFromDateDiff: Int
        get() {
            // Takes the absolute value, so the argument order does not matter. A start at 10:00:00
            // and a current time of 10:02:05 give 125.
            return abs(Duration.between(currentGmtDateTime, dateStartScheda).seconds).toInt()
        }


    /**
     * Exposes the same SchedaCorrenteInfo instance, not a copy.
     */
    val manualInfo get() = schedaCorrenteInfo


    /**
     * Correction is offered only on fillable sheets outside correction view, and there only once
     * ciSonoQuizGiaSvolti reports answered quizzes.
     */
    fun canIEnabledCorrection(): Boolean {
        return if (visualizzazioneCorrezione)
            false
        else if (schedaCorrenteInfo.isSchedaCompilabile) {
            (!schedaCorrenteInfo.hoFinitoITentativi() && schedaCorrenteInfo.ciSonoQuizGiaSvolti()) ||
                    schedaCorrenteInfo.ciSonoQuizGiaSvolti()
        } else {
            false
        }
    }

    /**
     * Unlike canIEnabledCorrection, this needs no answered quiz, but it does need attempts left.
     */
    fun canIEnabledCorrectionMinisteriale(): Boolean {
        return if (visualizzazioneCorrezione)
            false
        else
            schedaCorrenteInfo.isSchedaCompilabile && !schedaCorrenteInfo.hoFinitoITentativi()
    }

    /**
     * Indica se l'indice corrente è il primo o l'ultimo quiz della scheda
     */
    fun enableCustomDetector(currentQuizIndex: Int): Boolean {
        // With a single quiz, index 0 matches the first branch. With an empty sheet, numeroQuiz -
        // 1 is -1 and matches no valid index.
        return when (currentQuizIndex) {
            0 -> true
            numeroQuiz.minus(1) -> true
            else -> false
        }
    }

    /**
     * @param secondiTrascorsi Il tempo trascorso tra l'inizio della compilazione e la correzione
     * @return Il riporto contenente il punteggio finale
     */
    fun getSchedaCorretta(secondiTrascorsi: Int): CorrezioneSchedaData {
        // Asks the subclass for a new correction manager on each call and returns its result;
        // nothing is written here.
        return getCorrezioneManager(schedaCorrenteInfo, secondiTrascorsi).correggiScheda()
    }

    abstract fun getEsitoXScheda(): EsitoXScheda

    abstract fun getCorrezioneManager(schedaCorrenteInfo: SchedaCorrenteInfo, secondiTrascorsi: Int): CorrezioneSchedaManager

    /**
     * Salvataggio su SQLITE della scheda corretta se necessario
     * @param secondiTrascorsi Il tempo trascorso calcolato in secondi
     */
    fun correggiScheda(secondiTrascorsi: Int): CorrezioneSchedaData {
        // Aggiorno i secondi trascorsi della scheda
        aggiornaSecondiTrascorsi(secondiTrascorsi)
        // Calcolo la correzione
        val riporto = getSchedaCorretta(secondiTrascorsi)
        // The result of incrementaITentativi decides whether the DAO write below happens. The
        // entity fields are updated in memory either way. The elapsed seconds have already been
        // saved above, even in correction view or error review.
        val incremento = schedaCorrenteInfo.incrementaITentativi()
        val scheda = schedaCorrenteInfo.schedaCorrente
        scheda.saltate = riporto.numeroQuizSaltati
        scheda.errori = riporto.numeroQuizSbagliati
        scheda.fatta = StatoScheda.Fatta.value
        // The DAO stores the pass flag as 1 or 0.
        scheda.idoneo = if (riporto.isIdoneo) {
            1
        } else {
            0
        }
        scheda.totTime = secondiTrascorsi
        scheda.data = formatDateTime()
        // Results are persisted only outside correction view, when the attempt counter was
        // incremented, and not during error review.
        if (!visualizzazioneCorrezione && incremento) {
            if (!isRipassoErrori) {
                schedaDbInterface.correggiScheda(
                    scheda.id,
                    scheda.saltate!!,
                    scheda.errori!!,
                    scheda.idoneo!!,
                    scheda.fatta,
                    scheda.totTime!!,
                    scheda.count!!,
                    scheda.data ?: ""
                )
            }
        }
        return riporto
    }

    /**
     * Builds the save request from the current sheet state and sends it through SchedeService.
     */
    suspend fun saveScheda() {

        val service = SchedeService(retrofitMobileMgr = retrofitMobileMgr)
        val schedaDaSalvare = service.createSaveSchedaRequestForCompilazioneScheda(schedaCorrenteInfo)
        service.saveScheda2(schedaDaSalvare)
    }

    /**
     * Each navigation method moves the navigator first, then reads the index back from it, so the
     * view state matches where the navigator actually is.
     */
    suspend fun nextQuiz(): QuizViewState? {
        val navigator = quizNavigator ?: return null
        navigator.nextQuiz()
        return getViewState(navigator.getCurrentIndex())
    }

    suspend fun goToQuiz(index: Int): QuizViewState? {
        val navigator = quizNavigator ?: return null
        navigator.goToQuiz(index)
        return getViewState(navigator.getCurrentIndex())
    }

    suspend fun previousQuiz(): QuizViewState? {
        val navigator = quizNavigator ?: return null
        navigator.previousQuiz()
        return getViewState(navigator.getCurrentIndex())
    }

    /**
     * Read-only sheets step to the next quiz plainly, while fillable sheets jump to the next
     * unanswered one.
     */
    suspend fun nextWithoutReplyIndex(): QuizViewState? {
        val navigator = quizNavigator ?: return null
        if (!isSchedaCompilabile()) {
            navigator.nextQuiz()
        } else
            navigator.nextWithoutReplyIndex()
        return getViewState(navigator.getCurrentIndex())
    }


    /**
     * Mirrors nextWithoutReplyIndex, going backwards.
     */
    suspend fun previousWithoutReplyIndex(): QuizViewState? {
        val navigator = quizNavigator ?: return null
        if (!isSchedaCompilabile()) {
            navigator.previousQuiz()
        } else
            navigator.previousWithoutReplyIndex()
        return getViewState(navigator.getCurrentIndex())
    }


    /**
     * Indica se esattamente un quiz della scheda è già stato svolto
     * devoAncoraRispondere false indica che la domanda è già svolta
     */
    fun isFirstQuizDone(): Boolean {
        // Counts answered pages through the subclass hook. Returns true only for exactly one such
        // page, so both 0 and 2 or more give false.
        val pagineRisposte = schedaCorrenteInfo.paginaQuiz.count { !devoAncoraRispondere(it) }
        return pagineRisposte == 1
    }

    /**
     * The per-page flags below live on PaginaQuiz, so they stay with the sheet state. An index
     * outside the pages throws.
     */
    fun isImageBlur(paginaCorrenteIndex: Int): Boolean {
        return schedaCorrenteInfo.paginaQuiz[paginaCorrenteIndex].isBlur
    }

    fun setImageBlur(paginaCorrenteIndex: Int, isBlur: Boolean) {
        schedaCorrenteInfo.paginaQuiz[paginaCorrenteIndex].isBlur = isBlur
    }

    fun isBookMarked(paginaCorrenteIndex: Int): Boolean {
        return schedaCorrenteInfo.paginaQuiz[paginaCorrenteIndex].bookMarked
    }

    fun toggleBookmark(paginaCorrenteIndex: Int) {
        schedaCorrenteInfo.paginaQuiz[paginaCorrenteIndex].bookMarked =
            !schedaCorrenteInfo.paginaQuiz[paginaCorrenteIndex].bookMarked
    }

    /**
     * Restituisce la scheda successiva non ancora fatta, se disponibile
     */
    val nextScheda: Scheda? get() {
        // Returns null during error review or when any of idb, idg or idc is null. BookCache
        // receives them in the order idb, idc, idg.
        val isRipassoErrori = this.isRipassoErrori
        if (!isRipassoErrori) {
            val idb = schedaCorrenteInfo.schedaCorrente.idb
            val idg = schedaCorrenteInfo.schedaCorrente.idg
            val idc = schedaCorrenteInfo.schedaCorrente.idc
            if (idb != null && idg != null && idc != null) {
                return BookCache.getSchedaNonFattaById(idb, idc, idg)
            }
        }
        return null
    }

    /**
     * @param currentQuizIndex Indice del Quiz da svolgere nella pagina corrente
     */
    fun isCommentExpanded(currentQuizIndex: Int): Boolean {
        return schedaCorrenteInfo.paginaQuiz[currentQuizIndex].commentoEspanso
    }

    fun setCommentExpanded(currentQuizIndex: Int, commentExpanded: Boolean) {
        schedaCorrenteInfo.paginaQuiz[currentQuizIndex].commentoEspanso = commentExpanded
    }

    fun isSchedaCompilabile(): Boolean {
        return schedaCorrenteInfo.isSchedaCompilabile
    }


    /**
     * Only the first and last pages pass the drag to swipeQuiz; any other page resets it and
     * returns NO_SWIPE. With one quiz, index 0 takes the first branch.
     */
    fun startSwipeBorder(
        currentQuizIndex: Int,
        distance: Float,
        screenWidth: Float
    ): ESwipeType {
        return when (currentQuizIndex) {
            0 -> {
                startSwipeFromFirstQuiz(distance, screenWidth)
            }

            numeroQuiz - 1 -> {
                startSwipeFromLastQuiz(distance, screenWidth)
            }

            else -> {
                resetSwipeQuiz()
            }
        }
    }

    protected fun startSwipeFromFirstQuiz(
        distance: Float,
        screenWidth: Float
    ): ESwipeType {
        return swipeQuiz.dragGesture(distance, screenWidth)
    }

    protected fun startSwipeFromLastQuiz(
        distance: Float,
        screenWidth: Float
    ): ESwipeType {
        return swipeQuiz.dragGesture(distance, screenWidth)
    }

    protected fun resetSwipeQuiz(): ESwipeType {
        swipeQuiz.reset()
        return ESwipeType.NO_SWIPE
    }

    /**
     * The timer runs only on fillable sheets outside correction view. Sheets corrected at the end
     * are also capped by maxTime: with maxTime 1800, 1799 seconds gives true and 1800 gives false.
     * Immediately corrected sheets have no cap.
     */
    fun shouldTimerKeepGoing(seconds: Int): Boolean {
        val mark = isSchedaCompilabile() && !visualizzazioneCorrezione
        return if (mark && !shouldCorrectQuestionImmediately())
            seconds < maxTime
        else mark

    }

    /**
     * Falls back to ITALIANO's value when the sheet has no language.
     */
    fun activeLanguage(): ELingua {
        return ELingua.fromInt(
            schedaCorrenteInfo.schedaCorrente.lingua
                ?: ELingua.ITALIANO.value
        )

    }


    /**
     * Reads the languages of the user's current list from the database. Translation stays enabled
     * only with more than one language and an active language other than ITALIANO.
     */
    fun prepareToolBar() {
        traductionState =
            languageDbInterface.getLingueListByListId(sessionUserRetriever.listatoCorrente.listId).size > 1 &&
                    activeLanguage() != ELingua.ITALIANO

    }

    /**
     * Current time at UTC offset zero, truncated to whole seconds, so timeFromDateDiff counts
     * whole seconds.
     */
    val currentGmtDateTime: ZonedDateTime
        get() =
            ZonedDateTime.now(ZoneId.of("GMT+00:00"))
                .truncatedTo(ChronoUnit.SECONDS)

    /**
     * @return Indica la data della scheda:
     * - Se la scheda è interrotta allora la data viene presa dalla scheda stessa
     * - Nel caso in cui la scheda è completa o è una nuova allora si prende semplicemente la data
     * corrente
     */
    val zoneDateScheda: ZonedDateTime
        get() =
            if (schedaCorrenteInfo.isSchedaInterrotta)
                /**
                 * An interrupted sheet with no stored date falls back to the current time.
                 */
                schedaCorrenteInfo.zoneDateTimeData ?: currentGmtDateTime
            else
                currentGmtDateTime

    /**
     * Null until a caller sets it; formatDateTime and timeFromDateDiff both read it.
     */
    var dateStartScheda: ZonedDateTime? = null

    var isQuizAudioPlayedAuto : Boolean = false

    /**
     * Gives RISPOSTA when the page is in double mode with one answer, otherwise DOMANDA. getQuizId
     * uses the same test, so the type and the id sent to the server always match.
     */
    fun getAudioType(index: Int): EAudioType {
        return schedaCorrenteInfo.isDoubleModeAndThereIsOneAnswer(index)
            .takeIf { it }
            ?.let { EAudioType.RISPOSTA } ?: EAudioType.DOMANDA

    }


    /**
     * Uses the first answer's id in the double-mode one-answer case, otherwise the question's id;
     * a null id throws.
     */
    fun getQuizId(index: Int): Int {
        return if (schedaCorrenteInfo.isDoubleModeAndThereIsOneAnswer(index)) {
            schedaCorrenteInfo.getRispostaByPage(index, 0).idRisposta!!
        } else {
            schedaCorrenteInfo.getDomandaByPage(index).idDomanda!!
        }

    }


    /**
     * Empty string when the sheet has no title.
     */
    val titoloScheda: String get() = this.schedaCorrenteInfo.schedaCorrente.title64 ?: ""

    val schedaCorrente: Scheda get() = schedaCorrenteInfo.schedaCorrente

    /**
     * Audio Cache Manager
     */
    fun getAudioPage(pageIndex: Int) = schedaCorrenteInfo.paginaQuiz[pageIndex].audioQuizPage


    /**
     * Serializes audio downloads from coroutines sharing this manager. The limit below is compared
     * against the summed size of all pages' audio caches.
     */
    private val mutex = Mutex()
    private val audioCacheMaxSize = 5000000

    /**
     * Adds page sizes in page order and stops at the first page where the running total exceeds
     * the limit, so the logged size can be a partial sum. When the limit is exceeded, every page's
     * cache is cleared, not just the last one counted. Example: sizes 3000000 and 2500000 reach
     * 5500000 at the second page, so all pages are cleared.
     */
    fun resetAudioCacheIfFull() {
        var cacheSize = 0
        val isFull = schedaCorrenteInfo.paginaQuiz.any {
            cacheSize += it.audioQuizPage.size
            return@any cacheSize > audioCacheMaxSize
        }
        LogManager.d("cacheSize", cacheSize.toString())
        if (isFull) {
            schedaCorrenteInfo.paginaQuiz.forEach {
                it.audioQuizPage.clear()
            }
        }
    }

    /**
     * A cached clip returns at once without taking the lock. Otherwise the request runs under the
     * mutex. MANUAL audio uses the sheet ids (0 when null) and the first quesito's idQeStatQuiz;
     * every other type uses getQuizId. The value returned is read back from the page cache after
     * the lock is released.
     */
    suspend fun getAudioBase64(
        pageIndex: Int,
        eAudioType: EAudioType,
        retrofitQuizAppCall: MobileMgrInterface,
        idLingua: Int
    ): String? {
        val audioPage: AudioQuizPage = getAudioPage(pageIndex)
        if (audioPage.isAudioCached(eAudioType)) {
            return audioPage.getAudioCached(eAudioType)
        }
        mutex.withLock {
            val retrofitCall =
                if (eAudioType == EAudioType.MANUAL) {
                    retrofitQuizAppCall.getAudioManual(
                        schedaCorrente.idsLw ?: 0,
                        schedaCorrente.idsHw ?: 0,
                        schedaCorrente.id,
                        sessionUserRetriever.listatoCorrente.kid ?: EKid.AB.value,
                        schedaCorrenteInfo.paginaQuiz[pageIndex].quesiti.first().quiz.idQeStatQuiz!!.toInt(),
                        sessionUserRetriever.codiceAttivo.linguaAttiva
                    )
                } else {
                    retrofitQuizAppCall.getAudio(
                        sessionUserRetriever.codiceAttivo.kid,
                        getQuizId(pageIndex),
                        eAudioType.value,
                        idLingua
                    )
                }
            // checkAudioResult runs before the body is read. It may clear the whole cache on
            // success, and this page's new clip is stored only afterwards, so the fresh download
            // is kept.
            val rb = retrofitCall?.let { s ->
                checkAudioResult(s)
                s.body()!!.streamAudioBase64!!
            }
            rb?.let {
                audioPage.setAudioCached(eAudioType, it)
                LogManager.d("getAudioBase64", "audio scaricato $eAudioType pagina $pageIndex")
            }
        }

        return audioPage.getAudioCached(eAudioType)
    }


    /**
     * Handles three cases. On HTTP failure, the error body is parsed as GetAudioResponse JSON and
     * a ManualException is thrown with the first report's text, or DEFAULT_ERROR; nothing is
     * thrown when there is no error body. On success with errorCode 0, the cache size is checked.
     * Any other result throws GetAudioException with the first report's text.
     */
    private fun checkAudioResult(
        audioResult: Response<GetAudioResponse>
    ) {
        if (!audioResult.isSuccessful) {
            audioResult.errorBody()?.string()?.let {
                val gson = Gson()
                val materialResponse = gson.fromJson(
                    it, GetAudioResponse::class.java
                )
                materialResponse.result.report[0].let {
                    throw ManualException(
                        it.testo ?: SharedString.DEFAULT_ERROR
                    )
                }

            }
        } else if (audioResult.body()?.result?.errorCode == 0) {
            resetAudioCacheIfFull()
        } else {
            throw GetAudioException(audioResult.body()!!.result.report[0].testo ?: SharedString.DEFAULT_ERROR)

        }
    }

    /**
     * A repeatable sheet that was not interrupted starts its timer from zero.
     */
    private fun isSchedaRipetibileNonInterrotta(): Boolean {
        return schedaCorrenteInfo.canIRepeatScheda && !schedaCorrenteInfo.isSchedaInterrotta
    }

    /**
     * Indica il numero di secondi necessari per completare la scheda in corso
     * Se siamo su una scheda simulazione temporizzata allora il tempo va aumentato
     * di un minuto
     */
    val secondsTimeLeftExamSheet: Int get() {
        if (isSchedaRipetibileNonInterrotta()) {
            LogManager.d("getSecondsTimeLeftExamSheet", "scheda ripetibile, parto da 0 con il tempo")
            return 0
        }
        val totTime = schedaCorrenteInfo.totTime

        LogManager.d(
            "getSecondsTimeLeftExamSheet",
            schedaCorrenteInfo.totTime.toString()
        )
        // A timed facsimile with totTime 600 gives 660; a totTime of 0 stays 0, even on a timed
        // facsimile.
        return if (isFacSimileTemporizzata() && totTime > 0) totTime + (1 * 60) else totTime
    }

    /**
     * Writes the seconds to the database by sheet id, whatever mode the sheet is in.
     */
    fun aggiornaSecondiTrascorsi(secondiTrascorsi: Int) {
        LogManager.d("aggiornaSecondiTrascorsi", secondiTrascorsi.toString())
        schedaDbInterface.updateSecondiTrascrosi(
            secondiTrascorsi,
            schedaCorrenteInfo.schedaCorrente.id
        )
    }

    /**
     * @param secondiTrascorsi Il numero di secondi trascorsi
     * @return Il tempo rimanente rispetto a [maxTime], formattato
     */
    fun getCompilazioneTimeElapsed(secondiTrascorsi: Int): String {
        LogManager.d(
            "getCompilazioneTimeElapsed",
            "secondiTrascorsi: $secondiTrascorsi",
        )
        // A negative remainder is shown as zero. With maxTime 1800 and 1650 seconds elapsed, the
        // remainder is 150 and is formatted as "02:30".
        val secondi = maxTime - secondiTrascorsi
        return DateUtils.formatElapsedTime(if (secondi < 0) 0 else secondi.toLong())
    }

}

/*
 * Runs the screen where a quiz sheet is filled in, browsed and corrected. prepareScheda builds a
 * CompilazioneSchedaManager through SchedaFactory inside launchIO, and almost every other method
 * delegates to that manager, so none of them may run before it is assigned. The Compose state
 * fields (quizCorrente, timerSecond, popup and toast flags, audio indicators) are what the UI
 * reads, and setQuizViewCorrente is the single writer of quizCorrente. A Mutex keeps view-state
 * reads apart from the toggles that swap the manager, and rebuildSheetInProgress turns away a
 * toggle or language change while a rebuild is running. Navigation is requested by publishing a
 * QuizNavigationActionMgr, and nextQuiz, goToQuiz and the related methods apply the state the
 * manager returns.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.outlined.ImportContacts
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bririvia.sidaquizapp.audio.QuizAudioManager
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.TimePreventMultipleClick
import com.bririvia.sidaquizapp.codeutils.loading.LoadingWrapper
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizConfigurationsUtils
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.BlurrerImageData
import com.bririvia.sidaquizapp.main.quiz.ComposableCommento
import com.bririvia.sidaquizapp.main.quiz.ImageFullScreenLogicItf
import com.bririvia.sidaquizapp.main.quiz.commonCompose.QuizTextAndSpeechData
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaSingleMode
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.QuizViewState
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData
import com.bririvia.sidaquizapp.main.quiz.progressIndicator.FirePosition
import com.bririvia.sidaquizapp.main.quiz.progressIndicator.IndexInfo
import com.bririvia.sidaquizapp.main.quiz.settings.QuizSettingsSheetLogic
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator
import com.bririvia.sidaquizapp.main.quiz.utils.ESwipeType
import com.bririvia.sidaquizapp.main.quiz.utils.IndexQuizManager
import com.bririvia.sidaquizapp.main.quiz.utils.LoadingAudioIndicator
import com.bririvia.sidaquizapp.main.quiz.utils.ManualUtils
import com.bririvia.sidaquizapp.main.quiz.utils.PagerStateQuizNavigator
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationAction
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationActionMgr
import com.bririvia.sidaquizapp.main.quiz.utils.SchedaFactory
import com.bririvia.sidaquizapp.main.quiz.utils.VanillaDomandaInLingua
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.DictionaryPopUpData
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.EModoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.GetErrorTraResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetManualPage
import com.bririvia.sidaquizapp.quizappmodelclass.ManualException
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.ProgressQuizColors
import com.bririvia.sidaquizapp.quizappmodelclass.ToastContent
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.ImageUtils
import com.bririvia.sidaquizapp.shared.PlayerAudioManager
import com.bririvia.sidaquizapp.shared.SchedeUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.bririvia.sidaquizapp.main.quiz.viewmodel.showHiddenNotification as creaNotificheNascoste
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Fixed body of the "ATTENZIONE!" dialog that getDataPopupChiusura builds when the user tries to
 * leave a sheet that is still being filled in.
 */
private const val messaggioChiusura =
   //statico
    "La scheda è iniziata.\n" +
            "Se viene consegnata ora tutti i quiz non svolti verranno consegnati come errori!\n" +
            "Vuoi consegnare la scheda?"

/**
 * Also acts as ImageFullScreenLogicItf: urlImageToShow doubles as the fullscreen image URL, and an
 * empty string means that no image is shown.
 */
@HiltViewModel
class CompilazioneSchedaViewModel @Inject constructor(
    internal val sessionUserRetriever: SessionUserRetriever,
    internal val retrofitMobileMgr: RetrofitMobileMgr
) : ViewModelNavigation(),
    ImageFullScreenLogicItf {

    /**
     * Assigned by prepareScheda and replaced by toggleAutoPlayQuizAudioLocked,
     * toggleSupportImageLocked and toggleVocabolaryLocked while they hold mutex; as with any
     * lateinit property, reading it before the first assignment throws.
     */
    internal lateinit var _compilazioneSchedaManager: CompilazioneSchedaManager
    internal val compilazioneSchedaManager: CompilazioneSchedaManager
        get() = _compilazioneSchedaManager

    /**
     * A new factory is built on every read, so it picks up the current idScheda and the session's
     * active language at the moment it is used.
     */
    internal val schedaFactory: SchedaFactory
        get() = SchedaFactory(
            idScheda,
            sessionUserRetriever = sessionUserRetriever,
            retrofitMobileMgr = retrofitMobileMgr,
            domandaInLingua = VanillaDomandaInLingua(sessionUserRetriever.codiceAttivo.eLinguaAttiva)
        )

    /**
     * Copied from the manager once prepareScheda has built it.
     */
    var numeroQuiz: Int = 0
    var indexQuizManagerItf: IndexQuizManager = IndexQuizManager()

    /**
     * Kept so that schedaFactory can rebuild the same sheet; prepareScheda sets it before the
     * factory is first read.
     */
    private var idScheda: Int = 0
    private var isRipassoErrori: Boolean = false
    /**
     * Read by goToNextSchedaNonFatta; while it is null, that call does nothing.
     */
    var nextScheda: Scheda? = null

    /**
     * Empty means no fullscreen image; showImage, hideImage, enableImageFullScreen and
     * urlFullscreenImage all work on this one field.
     */
    var urlImageToShow by mutableStateOf("")

    /**
     * Seconds counter. prepareScheda seeds it from the manager's secondsTimeLeftExamSheet, and the
     * chronometer then adds one per second; only this class can write it.
     */
    internal var timerSecond by mutableIntStateOf(0)
        private set
    /**
     * Kept so that compilazioneSchedaChronometer refuses to start a second loop while one is still
     * active.
     */
    private var chronometerJob: Job? = null
    /**
     * Passed to the manager's getViewState and exposed as showTestoTradotto; toggleLanguage()
     * flips it.
     */
    private var toggleLanguage by mutableStateOf(false)

    /**
     * Becomes true only after prepareScheda has built the manager; until then, onDarkModeChange
     * returns early.
     */
    var isSchedaReady: Boolean by mutableStateOf(false)

    var audioQuizLoadingIndicator by mutableStateOf(LoadingAudioIndicator())

    var caricamentoInCorso by mutableStateOf(false)

    // Riflette quando stiamo ricostruendo la scheda corretta
    private var rebuildSheetInProgress = mutableStateOf(false)
    /**
     * A non-empty nomeScheda here makes prepareScheda open the sheet in correction view;
     * reviewSchedaFatta resets it to an empty instance.
     */
    var schedaCorrettaData by mutableStateOf(CorrezioneSchedaData())
    /**
     * Written only through setQuizViewCorrente, which updates the blur flag, progress colour and
     * comment together with it.
     */
    var quizCorrente by mutableStateOf(QuizViewState())
    /**
     * Null when the current quiz has no comment text; otherwise setQuizViewCorrente rebuilds it
     * each time the quiz state changes.
     */
    var composableCommento by mutableStateOf<ComposableCommento?>(null)
    var manualLoadingIndicator by mutableStateOf(false)
    var openManual by mutableStateOf(false)
    /**
     * Last downloaded manual page; getManualContent turns it into text.
     */
    private var manualContent = GetManualPage()

    /**
     * Read by the close-confirmation dialog; chiudiPopup clears it.
     */
    var showPopUp by mutableStateOf(false)
    var showGenericPopUp by mutableStateOf(false)
    /**
     * A plain field rather than Compose state: setPopUpContent changes it in place, and the UI
     * sees the new text because showGenericPopUp changes right after.
     */
    var popUpContent = PopUpContent()

    var showToastAdvise by mutableStateOf(false)
    /**
     * Changed in place by setToastContent just before showToastAdvise is raised, in the same way
     * as popUpContent.
     */
    var toastContent = ToastContent()

    var showRipetitionPopUp by mutableStateOf(false)
    var ripetitionPopUpContent = PopUpContent()

    var showDictionaryPopUp by mutableStateOf(false)
    var dictionaryPopUpContent = DictionaryPopUpData()

    /**
     * In prepareScheda the image starts blurred exactly when the help image is disabled; after
     * that, the flag is recomputed from isImageBlurred.
     */
    private var imageIsBlurred by mutableStateOf(false)
    private var helpImageEnabled by mutableStateOf(false)

    var isLoadingQuizImage by mutableStateOf(false)
    /**
     * Its value is copied into ComposableCommento when that object is built, so a change appears
     * only after the next setQuizViewCorrente rebuilds the comment.
     */
    private var isLoadingCommentQuizImage by mutableStateOf(false)

    var progressQuizColor by mutableStateOf(ProgressQuizColors())

    /**
     * When playback completes, stopAudioReproduction resets every audio indicator and stops the
     * player.
     */
    private var mMediaPlayer = PlayerAudioManager().apply {
        setOnCompleteListener {
            stopAudioReproduction()
        }
    }

    /**
     * getAudio queries it for the device volume; at 30 percent or less, a toast asks the user to
     * raise it.
     */
    var quizAudioManagerItf = QuizAudioManager(null)

    /**
     * Starts disabled; each navigationAction call replaces it with a new request for the UI to
     * carry out.
     */
    var quizNavigationAction by mutableStateOf(QuizNavigationActionMgr(enabled = false))

    /**
     * Horizontal swipe distance collected by the UI; swipeEndQuiz evaluates it and then resets it
     * to 0.
     */
    var swipeLenghtX by mutableFloatStateOf(0f)

    // Per evitare di richidere due volte al server di salvare i risultati
    private val preventMultipleSave = TimePreventMultipleClick()

    /**
     * Serialises setQuizCorrente with the three toggle*Locked functions, so a view state is not
     * computed while one of them is swapping the manager.
     */
    internal val mutex = Mutex()

    private var darkMode: Boolean = false

    /**
     * While the progress bar is being dragged, only the colour follows the index. Once it stops on
     * an index other than the current quiz, a GoToQuiz request moves the pager there. Example: on
     * quiz 2, a drag released on 5 recolours during the drag and then asks for quiz 5, while a
     * release on 2 does nothing.
     */
    val firePosition: FirePosition = FirePosition { indexInfo: IndexInfo ->
        if (indexInfo.inSwipe) {
            changeProgressColor(indexInfo.index)
        } else if (indexInfo.index != quizCorrente.currentQuizIndex) {
            navigationAction(QuizNavigationActionMgr(QuizNavigationAction.GoToQuiz, quizIndex = indexInfo.index))
        }
    }

    /** Viene wrappata una funzione per eviare che venga eseguito il codice più di una volta */
    private val runOnceCorreggiScheda: RunOnce = RunOnce()

    /**
     * Prepara la scheda e il relativo manager.
     * In caso di errore torna alla schermata precedente.
     */
    fun prepareScheda(isDarkMode: Boolean, idScheda: Int, isRipassoErrori: Boolean) {
        // Must be set before schedaFactory is read below, because the factory getter captures it.
        this.idScheda = idScheda
        this.isRipassoErrori = isRipassoErrori

        // Any exception, including a failed login or a failed factory build, is logged and pops
        // the screen, and isSchedaReady stays false.
        launchIO {
            try {
                sessionUserRetriever.login()

                // Decide come creare la scheda E crea i dati della scheda e manager
                _compilazioneSchedaManager = schedaFactory.prepareScheda(isRipassoErrori)

                this@CompilazioneSchedaViewModel.numeroQuiz = compilazioneSchedaManager.numeroQuiz
                this@CompilazioneSchedaViewModel.indexQuizManagerItf = compilazioneSchedaManager.indexQuizManagerItf

                compilazioneSchedaManager.isDarkMode = isDarkMode

                // Returning with a correction already loaded (non-empty nomeScheda) opens the
                // sheet in correction view.
                if (schedaCorrettaData.nomeScheda.isNotEmpty()) {
                    compilazioneSchedaManager.visualizzazioneCorrezione = true
                }

                // Example: if the manager reports 120, the counter starts at 120 and the manager
                // is told 120 at once; with 0, that first update is skipped.
                this@CompilazioneSchedaViewModel.timerSecond = compilazioneSchedaManager.secondsTimeLeftExamSheet
                if (this@CompilazioneSchedaViewModel.timerSecond > 0) {
                    compilazioneSchedaManager.aggiornaSecondiTrascorsi(this@CompilazioneSchedaViewModel.timerSecond)
                }

                // From here on, the manager can ask for a seconds update and gets the current
                // counter through aggiornaSecondiTrascorsi.
                compilazioneSchedaManager.aggiornaSecondi = {
                    aggiornaSecondiTrascorsi()
                }

                // Raised before the toolbar is prepared; onDarkModeChange depends on it to know
                // that the manager exists.
                isSchedaReady = true

                val helpImageEnabled = compilazioneSchedaManager.helpImageEnabled
                this@CompilazioneSchedaViewModel.helpImageEnabled = helpImageEnabled
                imageIsBlurred = !helpImageEnabled
                compilazioneSchedaManager.prepareToolBar()

            } catch (e: Exception) {
                LogManager.e("prapare", e)
                popBackStack()
            }
        }
    }

    /**
     * Pushes the current counter to the manager. It is reached through the manager's
     * aggiornaSecondi callback and through AggiornaSecondiTrascorsiReference.
     */
    internal fun aggiornaSecondiTrascorsi() {
        compilazioneSchedaManager.aggiornaSecondiTrascorsi(timerSecond)
    }

    /**
     * Before prepareScheda finishes, the value is dropped rather than stored, so the manager only
     * learns of later changes.
     */
    fun onDarkModeChange(isDarkMode: Boolean) {
        if (!isSchedaReady) {
            return
        }
        this.darkMode = isDarkMode
        compilazioneSchedaManager.isDarkMode = this.darkMode
    }

    /** Fa partire la scheda quando è pronta. */
    suspend fun startScheda() {
        // With any current index other than 0 it returns at once, so neither the chronometer nor
        // the manager's startScheda runs.
        if (quizCorrente.currentQuizIndex != 0) {
            return
        }

        // The chronometer starts unless the manager reports the sheet as not compilable or in
        // correction.
        if (!compilazioneSchedaManager.isSchedaNONcompilabileOCorrezione()) {
            compilazioneSchedaChronometer()
        }

        // A null state from the manager leaves quizCorrente unchanged.
        compilazioneSchedaManager.startScheda()?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    fun isQuizAudioPlayedAuto(): Boolean {
        return compilazioneSchedaManager.isQuizAudioPlayedAuto
    }

    /**
     * While a rebuild is in progress, it returns quizCorrente without asking the manager, whatever
     * index was requested.
     */
    fun getViewState(quizIndex: Int): QuizViewState {
        var viewState = quizCorrente
        CodeUtils.traceAnyExceptionMain("getViewState", logCrashlytics = true) {
            if (!rebuildSheetInProgress.value) {
                viewState = compilazioneSchedaManager.getViewState(quizIndex, toggleLanguage)
            }
        }
        return viewState

    }
    // E' scatenata quando l'utente ha data una risposta
    fun storeRisposta(rispostaUtente: Int) {
        // The answer is stored first, and then the current state is recomputed, so colours and
        // comment reflect it before the audio and navigation decisions below.
        launchIO {
            compilazioneSchedaManager.storeRisposta(quizCorrente.currentQuizIndex, rispostaUtente)
            setQuizCorrente(quizCorrente.currentQuizIndex) // per aggiornare i dati calcolati

            // The comment is read aloud automatically only for a wrong answer, when a comment can
            // be generated and auto-play is on; in every other case, any playing audio is stopped.
            if (compilazioneSchedaManager.possoGenerareIlCommento() &&
                isQuizAudioPlayedAuto() &&
                compilazioneSchedaManager.getEsitoX(quizCorrente.currentQuizIndex) == EEsitoX.SBAGLIATO
            ) {
                getAudio(EAudioType.COMMENTO, false)
            } else {
                stopAudioReproduction()
            }

            // Example: answering the last open quiz with immediate correction on corrects the
            // sheet; with quizzes still open and the manager allowing the move, the next
            // unanswered quiz is requested after 300 ms.
            if (possoRispondere()) {
                if (!compilazioneSchedaManager.ciSonoAncoraQuizDaSvolgere()) {
                    if (compilazioneSchedaManager.shouldCorrectQuestionImmediately()) {
                        correggiScheda()
                    }
                } else if (compilazioneSchedaManager.canIGoToTheNextQuiz(quizCorrente.currentQuizIndex)) {
                    delay(300)
                    navigationAction(QuizNavigationAction.NextWithoutReply)
                }
            }
        }
    }

    /**
     * Unlike the public overload, this one publishes the given manager as it is, with its own
     * quizIndex and enabled flag.
     */
    private fun navigationAction(action: QuizNavigationActionMgr) {
        quizNavigationAction = action
    }

    fun navigationAction(action: QuizNavigationAction) {
        quizNavigationAction = QuizNavigationActionMgr(action, enabled = true)
    }

    /**
     * Answers are accepted only on a compilable sheet that is not being shown as a correction.
     */
    fun possoRispondere(): Boolean {
        return compilazioneSchedaManager.isSchedaCompilabile() && !compilazioneSchedaManager.visualizzazioneCorrezione
    }

    /** Verifica la scheda */
    fun correggiScheda() {
        // Reached from storeRisposta, from the end of the chronometer loop and from
        // consegnaEChiudiPopup; the correction itself is done by CorreggiSchedaBlock.
        runOnceCorreggiScheda.call {
            launchIO(CorreggiSchedaBlock(this@CompilazioneSchedaViewModel))
        }
    }

    private val isFacSimile: Boolean get() = compilazioneSchedaManager.schedaCorrenteInfo.schedaCorrente.isFacSimile()
    private val showTestoTradotto: Boolean get() = toggleLanguage
    val answerCount: Int get() = compilazioneSchedaManager.answerCount
    fun getModoScheda(): EModoScheda {
        return compilazioneSchedaManager.schedaCorrenteInfo.macroModoQuiz.answerMode()
    }
    private val isDoubleMode: Boolean get() = compilazioneSchedaManager.isDobleMode()

    fun cleanSchedaName(): String {
        return SchedeUtils().cleanSchedaName(compilazioneSchedaManager, schedaCorrettaData)
    }

    /**
     * Incrementa ogni secondo il contatore dei secondi trascorsi finché il manager lo richiede.
     * Al termine corregge la scheda se è un fac simile temporizzato.
     */
    private fun compilazioneSchedaChronometer() {
        // Returns if a loop is already active, so calling startScheda twice does not double the
        // ticking rate.
        if (chronometerJob?.isActive == true) return
        chronometerJob = viewModelScope.launch {
            // The loop runs on viewModelScope, so it ends when the view model is cleared;
            // otherwise shouldTimerKeepGoing decides from the counter when to stop.
            while (compilazioneSchedaManager.shouldTimerKeepGoing(timerSecond)) {
                delay(ONE_SECOND_DELAY)
                timerSecond++
                if (quizCorrente.canICorrect) {
                    if (timerSecond % 20 == 0) { // Ogni 20 secondi
                        // Runs CompilazioneSchedaChronometerBlock on the IO dispatcher only when
                        // the tick is a multiple of 20 and the current quiz can be corrected; at
                        // 40 seconds with canICorrect false, nothing runs.
                        withContext(Dispatchers.IO, CompilazioneSchedaChronometerBlock(this@CompilazioneSchedaViewModel))
                    }
                }
            }

            if (compilazioneSchedaManager.isFacSimileTemporizzata()) {
                correggiScheda()
            }
        }
    }

    /**
     * The time bar appears only for a timed fac-simile that still accepts answers.
     */
    fun showTimeTopBar(): Boolean {
        return compilazioneSchedaManager.isFacSimileTemporizzata() && possoRispondere()
    }

    val alignment: TextAlign
        get() {
            // Arabic sheets are aligned to the end and every other language to the start; the !!
            // throws if the sheet's lingua is null.
            return if (ELingua.fromInt(compilazioneSchedaManager.schedaCorrenteInfo.schedaCorrente.lingua!!) == ELingua.ARABO) {
                TextAlign.End
            } else {
                TextAlign.Start
            }
        }

    val compilazioneTimeElapsed: String get() { return compilazioneSchedaManager.getCompilazioneTimeElapsed(timerSecond) }

    /**
     * Active language id from the session, sent with the audio and error-explanation requests.
     */
    private val idLingua: Int get() = sessionUserRetriever.codiceAttivo.linguaAttiva

    private fun playAudio(audioBase64: String) {
        mMediaPlayer.play(audioBase64)
    }

    /**
     * A tap with nothing loaded fetches the manual audio; later taps switch between pause and play
     * and set the manual indicator to match.
     */
    fun playPauseAudioManual() {
        if (mMediaPlayer.isEmpty()) {
            getAudio(EAudioType.MANUAL)
            return
        }
        if (mMediaPlayer.isPlaying()) {
            // Riproduzione attiva -> metti in pausa
            audioQuizLoadingIndicator = LoadingAudioIndicator.SetManualTextLoadingAudioIndicator(EAudioIndicator.PAUSE)
            mMediaPlayer.pause()
        } else {
            // La riproduzione è in pausa -> riprendi dalla pausa
            audioQuizLoadingIndicator = LoadingAudioIndicator.SetManualTextLoadingAudioIndicator(EAudioIndicator.PLAY)
            mMediaPlayer.start()
        }
    }

    fun stopAudioReproduction() {
        stopAllAudioLoadingIndicator()
        mMediaPlayer.stop()
    }

    private fun stopAllAudioLoadingIndicator() {
        // Writes a new indicator only when something is active, so an already stopped indicator is
        // not replaced.
        if (!audioQuizLoadingIndicator.isAllStopped()) { audioQuizLoadingIndicator = LoadingAudioIndicator() }
    }

    /**
     * Manda la richiesta al server dell'audio.
     * @param eAudioType L'audio richiesto
     * @param tappedAudio Solo in caso di errore, indica se è stato chiesto in automatico o con un tap
     */
    fun getAudio(eAudioType: EAudioType, tappedAudio: Boolean = true) {
        // When the sheet offers no reading for this audio type, it does nothing at all, not even a
        // toast.
        if (compilazioneSchedaManager.letturaTesti.disponibile(eAudioType)) {
            viewModelScope.launch {
                try {
                    // Se stai leggendo fermati
                    if (audioQuizLoadingIndicator.getLoadingIndicator(eAudioType) == EAudioIndicator.PLAY) {
                        stopAudioReproduction()
                        setAudioLoadingIndicator(EAudioIndicator.STOP, eAudioType)
                        return@launch
                    }

                    // With auto-play on, there is a 500 ms pause before the indicator turns to
                    // PLAY and the request is made.
                    if (compilazioneSchedaManager.isQuizAudioPlayedAuto) {
                        delay(500)
                    }
                    // The indicator shows PLAY while the audio is still being fetched; if the
                    // fetch fails, the catch resets it.
                    setAudioLoadingIndicator(EAudioIndicator.PLAY, eAudioType)
                    val audioBase64 = compilazioneSchedaManager.getAudioBase64(this@CompilazioneSchedaViewModel.quizCorrente.currentQuizIndex,
                        adaptAudioToSheet(eAudioType), retrofitMobileMgr, idLingua)
                    // A null payload throws here and ends in the catch like any other failure.
                    playAudio(audioBase64!!)

                    // The volume check runs after playback has started, and the toast call
                    // suspends this coroutine for two seconds.
                    if(quizAudioManagerItf.getVolumePercentage() <= 30) {
                        setToastContent("Alzare il volume del telefono...", Icons.Filled.VolumeUp)
                    }

                } catch (e: Exception) {
                    // Indicators are always reset. A toast appears only for tapped requests, never
                    // for automatic ones, with a different message for network errors and for
                    // other failures.
                    stopAllAudioLoadingIndicator()
                    if (tappedAudio) {
                        val errorMessage = ErrorMessageUtils(e)
                        if(errorMessage.isNetworkError()) {
                            setToastContent(errorMessage.generateConnectionErrorMessageShort(true), Icons.Filled.VolumeUp)
                        } else {
                            setToastContent("Audio non disponibile.", Icons.Filled.VolumeUp)
                        }
                    }
                    LogManager.d("GetAudio", e.toString())
                }
            }
        }
    }

    /**
     * La scheda può indicare quali audio usare.
     * @param eAudioType L'audio richiesto
     * @return Il tipo audio reale da richiedere al server
     */
    private fun adaptAudioToSheet(eAudioType: EAudioType) =
        if (eAudioType === EAudioType.DOMANDA)
            /**
             * Only question audio is remapped, with the manager choosing the type for the current
             * quiz; comment and manual requests pass through unchanged.
             */
            compilazioneSchedaManager.getAudioType(quizCorrente.currentQuizIndex)
        else eAudioType

    private fun setPopUpContent(titleString: String, contentString: String) {
        popUpContent.title = titleString
        popUpContent.content = contentString
        showGenericPopUp = true
    }

    /**
     * Keeps the toast visible for 2 seconds and suspends the caller that long. A second toast
     * within that time overwrites the text, and the first timer to expire hides it.
     */
    private suspend fun setToastContent(message: String, icon: ImageVector) {
        toastContent.title = message
        toastContent.icon = icon
        showToastAdvise = true
        delay(2000)
        showToastAdvise = false
    }

    private fun setAudioLoadingIndicator(audioIndicator: EAudioIndicator, audioType: EAudioType) {
        audioQuizLoadingIndicator = LoadingAudioIndicator.SetLoadingAudioIndicator(audioIndicator, audioType)
    }

    //region MANUALE

    fun getManuale() {
        // The loading flag is raised after ManualUtils is created. On success the manual opens
        // and, with auto-play on, its audio is requested as an untapped call. A ManualException
        // shows "Manuale non disponibile", and any other failure shows the download message.
        launchIO {
            try {
                val manualUtils = ManualUtils(retrofitMobileMgr, compilazioneSchedaManager)
                manualLoadingIndicator = true
                manualContent = manualUtils.getManualData(isRipassoErrori, quizCorrente)
                manualLoadingIndicator = false
                openManual = true

                if (isQuizAudioPlayedAuto()) {
                    getAudio(EAudioType.MANUAL, false)
                }
            } catch (e: Exception) {
                manualLoadingIndicator = false
                if (e is ManualException) {
                    setManualToast("Manuale non disponibile")
                } else {
                    setManualToast("Impossibile scaricare il manuale")
                }

                LogManager.d("CompilazioneVM-Manual", e.toString())
            }
        }
    }

    private suspend fun setManualToast(message: String) {
        setToastContent(message, Icons.Outlined.ImportContacts)
    }

    /**
     * Builds a new ManualUtils on each call to turn the stored page into text.
     */
    fun getManualContent(): String {
        return ManualUtils(retrofitMobileMgr, compilazioneSchedaManager).getManualContent(manualContent)
    }

    fun closeManual() {
        stopAudioReproduction()
        openManual = false
    }

    //endregion

    internal fun toggleLanguage() {
        // getViewState passes the flag to the manager, and showTestoTradotto reads it, so the next
        // view-state fetch uses the new value.
        toggleLanguage = !toggleLanguage
    }

    /**
     * Invalidates the shared book cache and loads it again; a failure is only logged.
     */
    internal fun reLoadBooksCache() {
        val reloadBooks = BookInfo()
        try {
            BookCache.invalidate()
            reloadBooks.loadBooks()
        } catch (e: Exception) {
            LogManager.d("QuizError", e.toString())
        }
    }

    /**
     * Calcola se è necessario eseguire uno swipe del quiz in base alla distanza percorsa.
     *
     * @param distance Distanza dello swipe
     * @param screenWidth Larghezza dello schermo
     */
    private fun startSwipeBorder(distance: Float, screenWidth: Float) {
        // The manager turns distance and screen width into a swipe type. LEFT_SWIPE asks for the
        // previous quiz, RIGHT_SWIPE for the next one, and any other type does nothing.
        val swipeType = compilazioneSchedaManager.startSwipeBorder(quizCorrente.currentQuizIndex, distance, screenWidth)

        LogManager.d("startSwipeBorder", "distance: $distance, swipe: $swipeType")

        if (swipeType == ESwipeType.LEFT_SWIPE) {
            navigationAction(QuizNavigationAction.SwipePrevious)
        } else if (swipeType == ESwipeType.RIGHT_SWIPE) {
            navigationAction(QuizNavigationAction.SwipeNext)
        }
    }

    /** Per abilitare lo swipe del quiz */
    fun enableCustomDetector(): Boolean {
        return compilazioneSchedaManager.enableCustomDetector(quizCorrente.currentQuizIndex)
    }

    // Solo se index è diverso
    fun swipeQuiz(index: Int) { launchIO { setQuizCorrente(index) } }

    val toolBarStatus: Boolean get() = quizCorrente.toolBarEnabled

    /**
     * An equal (==) state is ignored, so repeated identical updates neither reset the blur nor
     * rebuild the comment. The assignment comes first because isImageBlurred and
     * getDataComposableCommento both read quizCorrente.
     */
    private fun setQuizViewCorrente(quizViewState: QuizViewState) {
        if (quizCorrente == quizViewState) return
        quizCorrente = quizViewState
        imageIsBlurred = isImageBlurred
        progressQuizColor = quizCorrente.progressQuizColor
        composableCommento = if (quizViewState.commentoCorrente.testoCommento.isNotEmpty()) getDataComposableCommento() else null
    }

    /** Aggiorna il colore del tasto e il commento */
    private suspend fun setQuizCorrente(index: Int) {
        // Locked so the view state is not computed while a toggle is replacing the manager under
        // the same mutex.
        mutex.withLock {
            setQuizViewCorrente(getViewState(index))
        }
    }

    val buttonsColor: ButtonColorRisposte get() = quizCorrente.buttonColorRisposte
    fun getButtonColorByIndex(quizIndex: Int): Color { return quizCorrente.buttonColorRisposte.getButtonColorByIndex(quizIndex) }
    val answerNumber get() = compilazioneSchedaManager.numberOfAnswer

    /**
     * Rivede la scheda dopo aver visto il risultato e torna al primo quiz.
     */
    fun reviewSchedaFatta() {
        // Clearing the correction data hides the result; the request for the first quiz then
        // restarts browsing from index 0.
        schedaCorrettaData = CorrezioneSchedaData()
        navigationAction(QuizNavigationAction.GoToFirstQuiz)
    }

    //region ImageFullScreenLogicItf

    override val urlFullscreenImage: String get() = urlImageToShow

    override fun hideImage() {
        urlImageToShow = ""
    }

    /**
     * Only turns the loading flag on for one second; no image is fetched here, and
     * refreshCommentImage does the same for the comment image.
     */
    override fun refreshQuizImage() {
        viewModelScope.launch {
            isLoadingQuizImage = true
            delay(ONE_SECOND_DELAY)
            isLoadingQuizImage = false
        }
    }

    override fun refreshCommentImage() {
        viewModelScope.launch {
            isLoadingCommentQuizImage = true
            delay(ONE_SECOND_DELAY)
            isLoadingCommentQuizImage = false        }
    }

    //endregion

    //region Prossima Scheda

    fun goToNextSchedaNonFatta() {
        // Choosing the same sheet again asks for confirmation through the repetition popup; any
        // other sheet opens directly.
        nextScheda?.let {
            if (it.id == compilazioneSchedaManager.schedaCorrente.id) setRipetitionPopUp()
            else navigateToNextScheda(it)
        }
    }

    fun navigateToNextScheda(prossimaScheda: Scheda) {
        // Builds the route from the next sheet's id followed by a literal false segment, and
        // replaces the current screen.
        navigateToAndPopBack("${ScreenQuiz.QuizCompilazioneScheda.route}/${prossimaScheda.id}/false")
    }

    private fun setRipetitionPopUp() {
        ripetitionPopUpContent.title = "Ripetizione scheda"
        ripetitionPopUpContent.content = "Stai per ripetere la stessa scheda, vuoi continuare?"
        showRipetitionPopUp = true
    }

    //endregion

    //region QuizNavigator

    fun setPagerQuizNavigator(pagerStateQuizNavigator: PagerStateQuizNavigator) {
        compilazioneSchedaManager.quizNavigator = pagerStateQuizNavigator
    }

    /**
     * This method and the ones below apply the manager's resulting state; a null result means no
     * move and leaves quizCorrente as it is.
     */
    suspend fun nextQuiz() {
        compilazioneSchedaManager.nextQuiz()?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    suspend fun previousQuiz() {
        compilazioneSchedaManager.previousQuiz()?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    suspend fun nextWithoutReplyIndex() {
        compilazioneSchedaManager.nextWithoutReplyIndex()?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    suspend fun previousWithoutReplyIndex() {
        compilazioneSchedaManager.previousWithoutReplyIndex()?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    suspend fun goToFirstQuiz() {
        compilazioneSchedaManager.goToQuiz(0)?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    suspend fun goToQuiz(index: Int) {
        // Negative indices are ignored before reaching the manager.
        if (index < 0) return
        compilazioneSchedaManager.goToQuiz(index)?.let { quizViewState ->
            setQuizViewCorrente(quizViewState)
        }
    }

    //endregion

    /** FirePosition si occupa di farlo coincidere con l'index quando si ferma */
    private fun changeProgressColor(index: Int) {
        // Skipped while the colour list has no current position (negative) or already points at
        // this index; for example, with current at -1 nothing is recoloured.
        if (progressQuizColor.current < 0 || progressQuizColor.current == index) return
        LogManager.d("changeProgressColor", "detect $index")
        progressQuizColor = compilazioneSchedaManager.getProgressColorList(index)
    }

    /**
     * True with chart data on a fac-simile, or with more than one entry on any sheet; with empty
     * data it is always false.
     */
    fun shouldIShowChart() = schedaCorrettaData.charData.isNotEmpty() && isFacSimile ||
            schedaCorrettaData.charData.isNotEmpty() && schedaCorrettaData.charData.size > 1

    /** Visualizza immagine nascosta quando c'è */
    internal fun unblur() {
        // The manager is unblurred first, and then the local flag is recomputed from
        // isImageBlurred.
        compilazioneSchedaManager.setImageBlur(quizCorrente.currentQuizIndex, false)
        imageIsBlurred = isImageBlurred
    }

    /**
     * Blurred only when all four conditions hold: the help image is off, the sheet is compilable,
     * the quiz image pair is not equal, and the manager marks this quiz as blurred.
     */
    private val isImageBlurred: Boolean
        get() = !helpImageEnabled && compilazioneSchedaManager.isSchedaCompilabile() && !quizCorrente.immagineQuiz.imageAreEqual() && compilazioneSchedaManager.isImageBlur(quizCorrente.currentQuizIndex)

    fun createAndShowDictionaryPopUp(data: AnnotatedString.Range<String>) {
        // The annotation item holds JSON for DictionaryPopUpData. Its image field is a numeric id
        // that is turned into a URL, and a non-numeric value becomes id 0.
        val dizPopUpData = Gson().fromJson(data.item, DictionaryPopUpData::class.java)
        dizPopUpData.image = ImageUtils.getUrlImage(dizPopUpData.image.toIntOrNull() ?: 0, kid = compilazioneSchedaManager.schedaCorrenteInfo.kid)

        dictionaryPopUpContent = dizPopUpData
        showDictionaryPopUp = true
    }

    fun closeDictionaryPopUp() {
        dictionaryPopUpContent = DictionaryPopUpData()
        showDictionaryPopUp = false
    }

    /**
     * Fetches the explanation of a translation error for the question or for an answer; any
     * failure shows the warning toast.
     */
    fun getErrorPopUpData(domandaORisposta: EAudioType, eRisposta: Int = 0) {
        launchIO {
            try {
                val getErrorTraResponse =
                    retrofitMobileMgr.getErrorTra(
                        sessionUserRetriever.codiceAttivo.kid, getIdDomandaORisposta(domandaORisposta, eRisposta),
                        domandaORisposta.value, idLingua)
                // It also returns normally for an unsuccessful reply with no error body; in that
                // case body() is null, and the !! below throws into the same catch.
                checkErrorResponse(getErrorTraResponse)
                val errorResponse: GetErrorTraResponse = getErrorTraResponse.body()!!

                setPopUpContent(errorResponse.titoloSpiegazione, createErrorPopUpContent(errorResponse))
            } catch (e: Exception) {
                setToastContent("Definizione dell'errore non disponibile.", Icons.Outlined.Warning)
                LogManager.d("CompilazioneVM-ErrorDR", e.toString())
            }
        }
    }

    /** Formatta il contenuto della risposta */
    private fun createErrorPopUpContent(body: GetErrorTraResponse): String {
        // Example: explanation X with translation Y gives X, a blank line, the label, a blank
        // line, then Y; with a null translation, only X is returned.
        var errorString = body.spiegazioneErrore

        if (body.traduzuioneCorretta != null) {
            // Solo quando è necessario aggiungiamo una descrizione
            errorString += "\n\nLa traduzione corretta è: \n\n" + body.traduzuioneCorretta // La traduzione corretta può essere null
        }

        return errorString
    }

    /** La funzione lancerà un'eccezione se viene individuato un errore di qualunque tipo e salta nel catch */
    private fun checkErrorResponse(value: Response<GetErrorTraResponse>) {
        if (!value.isSuccessful) {
            /* Convertiamo il corpo dell'errore in testo,
            * in gson, lo tramutiamo in GetErrorTraResponse e prendiamo il Result -> report -> testo.
            * Se non c'è un corpo dell'errore non viene lanciata nessuna eccezione.
            * */
            value.errorBody()?.let { errorBody ->
                val body = errorBody.string()
                // Only report[0] is read, and a null testo falls back to the generic message.
                val errorResponse: GetErrorTraResponse = Gson().fromJson(body, GetErrorTraResponse::class.java)
                val errorDescription = errorResponse.result.report[0].testo ?: "Ops, qualcosa è andato storto!"
                throw Exception(errorDescription)
            } ?: return
        }

        /**
         * Se nel result è stato individuato un errore, lanciamo l'eccezione
         * contenente la descrizione dell'errore
         * */
        if (value.body() != null && value.body()?.result != null && value.body()?.result?.errorCode == 0) {
            return
        } else {
            // Reached when the body or its result is null or errorCode is non-zero; with a null
            // body, the !! throws before any description is read.
            val errorDescription = value.body()!!.result.report[0].testo ?: "Ops, qualcosa è andato storto!"
            throw Exception(errorDescription)
        }
    }

    /**
     * The question id is used only in single mode. In every other case, including questions in
     * double mode, the answer id for eRisposta on the current page is used, and a null id becomes
     * 0.
     */
    private fun getIdDomandaORisposta(domandaORisposta: EAudioType, eRisposta: Int): Int {
        return if (domandaORisposta == EAudioType.DOMANDA && compilazioneSchedaManager is CompilazioneSchedaSingleMode) {
            compilazioneSchedaManager.schedaCorrenteInfo.getDomandaByPage(quizCorrente.currentQuizIndex).idDomanda ?: 0
        } else {
            compilazioneSchedaManager.schedaCorrenteInfo.getRispostaByPage(quizCorrente.currentQuizIndex, eRisposta).idRisposta ?: 0
        }
    }

    /**
     * Example: double mode without the translation is not save-space, so every comment opens
     * expanded; otherwise the manager's stored flag decides.
     */
    private val saveSpaceMode get() = showTestoTradotto || !compilazioneSchedaManager.isDobleMode()
    private fun isCommentoExpanded(index: Int) = compilazioneSchedaManager.isCommentExpanded(index) || !saveSpaceMode

    /**
     * A snapshot: the audio indicator, the expanded flag and the image loading flag are copied by
     * value. Expand changes are not stored while a rebuild is in progress.
     */
    private fun getDataComposableCommento(): ComposableCommento {
        return ComposableCommento(
            commento = quizCorrente.commentoCorrente,
            audioIndicator = audioQuizLoadingIndicator.quizComment,
            expandedComment = isCommentoExpanded(quizCorrente.currentQuizIndex),
            riproduciAudio = {
                getAudio(EAudioType.COMMENTO)
            },
            mostraImmagine = { immagine ->
                urlImageToShow = immagine
            },
            isLoadingImage = isLoadingCommentQuizImage,
            refreshImage = {
                refreshCommentImage()
            },
            afterCommentExpanse = { expanded ->
                if(rebuildSheetInProgress.value) return@ComposableCommento
                compilazioneSchedaManager.setCommentExpanded(quizCorrente.currentQuizIndex, expanded)
            },
            leggoCommento = leggoCommento()
        )
    }

    /** Quando si tenta di lasciare la scheda mentre è in compilazione un popup richiede il consenso */
    fun getDataPopupChiusura(): AlertDialogSiNoData {
        val popUpData = PopUpContent( "ATTENZIONE!", messaggioChiusura)

        return AlertDialogSiNoData(
            popUpData,
            onPositive = ConsegnaEChiudiPopupAction(this),
            onNegative = ChiudiPopupAction(this),
            onDismiss = ChiudiPopupSecondAction(this)
        )
    }

    internal fun chiudiPopup() {
        showPopUp = false
    }

    /**
     * Closes the dialog before starting the correction; repeated confirmations pass through
     * preventMultipleSave.
     */
    internal fun consegnaEChiudiPopup() {
        preventMultipleSave {
            LogManager.d("CORREGGISCHEDA", "consegnaEChiudiPopup")
            chiudiPopup()
            correggiScheda()
        }
    }

    // region Utility
    internal fun enableImageFullScreen(imagePath: String) {
        urlImageToShow = imagePath
    }

    /**
     * Built anew on each read from the current quiz's hidden image and blur flag.
     */
    val blurrerImageData get() = BlurrerImageData(quizCorrente.immagineQuiz.hiddenQuizImage,
        imageIsBlurred, unblur = UnblurAction(this), enableImageFullScreen = EnableImageFullScreenAction(this)
    )

    fun leggoQuiz() = compilazioneSchedaManager.letturaTesti.letturaQuiz // LETTURA QUIZ
    private fun leggoCommento() = compilazioneSchedaManager.letturaTesti.letturaCommento // LETTURA COMMENTO
    fun leggoManuale() = compilazioneSchedaManager.letturaTesti.letturaManuale // LETTURA MANUALE

    /**
     * Built anew on each read, so alignment, double mode, the translation flag and the text
     * indicator reflect the current state.
     */
    val quizTextAndSpeechData get() = QuizTextAndSpeechData(
        createAndShowDictionaryPopUp = CreateAndShowDictionaryPopUpAction(this),
        textAlignment = alignment,
        textAlignmentTradotto = TextAlign.Start,
        isDoubleMode = isDoubleMode,
        showTestoTradotto = showTestoTradotto,
        quizTextAudioIndicator = audioQuizLoadingIndicator.quizText,
        getAudio = GetAudioAction(this),
        getErrorPopUpData = GetErrorPopUpDataAction(this)
    )

    // Called as the screen goes away, when this view model is being cleared: the work runs outside
    // its scope, which could be cancelled before the held-back notifications are scheduled.
    fun showHiddenNotification(context: Context) {
        CoroutineScope(Dispatchers.IO).launch { creaNotificheNascoste(context) }
    }
    // endregion

    fun showImage() = urlImageToShow.isNotEmpty()
    /** Consegna e chiude la scheda improvvisamente */
    fun closeScheda() { launchIO { CodeUtils.traceAnyException("closeScheda") { CloseSchedaBlock(this@CompilazioneSchedaViewModel)() }} }

    fun swipeEndQuiz(widthPager: Float) {
        // The swipe is evaluated only when the manager enables the custom detector, but the
        // distance is reset either way.
        if (enableCustomDetector()) {
            startSwipeBorder(swipeLenghtX, widthPager)
        }
        swipeLenghtX = 0.0f
    }

    internal fun toggleVocabolary() = launchIO {
        // Returns at once if rebuildSheetInProgress is already set; otherwise the manager is
        // swapped inside LoadingWrapper, and the view state is refreshed after it completes.
        if (rebuildSheetInProgress.value) return@launchIO
        LoadingWrapper(rebuildSheetInProgress).executeOperation {
            toggleVocabolaryLocked(this@CompilazioneSchedaViewModel)
        }
        setQuizCorrente(quizCorrente.currentQuizIndex)
    }

    internal fun toggleSupportImage() = launchIO {
        if (rebuildSheetInProgress.value) return@launchIO
        LoadingWrapper(rebuildSheetInProgress).executeOperation {
            toggleSupportImageLocked(this@CompilazioneSchedaViewModel)
        }
        // The local help flag is taken from the new manager before the state refresh, because
        // isImageBlurred reads it inside setQuizViewCorrente.
        helpImageEnabled = compilazioneSchedaManager.helpImageEnabled
        setQuizCorrente(quizCorrente.currentQuizIndex)
    }

    internal fun toggleAutoPlayQuizAudio() = launchIO {
        if (rebuildSheetInProgress.value) return@launchIO
        LoadingWrapper(rebuildSheetInProgress).executeOperation {
            toggleAutoPlayQuizAudioLocked(this@CompilazioneSchedaViewModel)
        }
        setQuizCorrente(quizCorrente.currentQuizIndex)
    }

    //region Puliti da altre classi

    internal val quizConfigurations: QuizDbConfigurations get() = QuizConfigurationsUtils(
            sessionUserRetriever = sessionUserRetriever,
            appSettingDao = RepositoryQuizApp.appSettingDbManager,
            linguaDao = RepositoryQuizApp.linguaDbManager).getQuizDbConfiguration(BookCache.avaiableListatiForDictionary
    )

    /**
     * Only reads listatoCorrente and discards the value; any effect comes from that getter.
     */
    internal fun reloadCandidateCache() {
        sessionUserRetriever.listatoCorrente
    }

    /**
     * Unlike the toggles, the state refresh here runs inside the loading wrapper, after audio is
     * stopped and ChangeLanguageBlock has run on the IO dispatcher.
     */
    internal suspend fun changeLanguage(idLanguage: Int) {
        if (rebuildSheetInProgress.value) return

        LogManager.d("SCHEDA", "changeLanguage")
        val loadingWrapper = LoadingWrapper(rebuildSheetInProgress)

        loadingWrapper.executeOperation {
            stopAudioReproduction()
            withContext(Dispatchers.IO, ChangeLanguageBlock(this@CompilazioneSchedaViewModel, idLanguage))
            setQuizCorrente(quizCorrente.currentQuizIndex)
        }
    }

    //endregion

    val quizSettingsSheetLogic: QuizSettingsSheetLogic = QuizSettingsSheetLogic(
        getQuizDbSettings = QuizConfigurationsReference(this),
        onExtraActionAudio = ToggleAutoPlayQuizAudioReference(this),
        onExtraActionImage = ToggleSupportImageReference(this),
        onExtraActionDictionary = ToggleVocabolaryReference(this),
        onExtraActionShowItalianLanguage = ToggleLanguageReference(this),
        onChangeLanguage = ChangeLanguageReference(this),
    )

    companion object {
        // Chronometer tick, and length of the image refresh pulses.
        const val ONE_SECOND_DELAY: Long = 1000L
    }
}

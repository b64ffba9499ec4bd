/*
 * Drives the Compose screen of a ministerial-style quiz sheet. prepareScheda logs in, builds a
 * CompilazioneSchedaManager through SchedaFactory, copies its quiz count, index helper and
 * starting seconds, and only then sets isSchedaReady. Each change of question goes through
 * setStatoCorrente, which reloads the question, the previous/next buttons and the grouped
 * navigation grid from the manager, so those three Compose states stay in step. Navigation
 * requests are stored in quizNavigationAction and carried out later by handleQuizNavigation. A
 * coroutine chronometer counts timerSecond up while the manager allows it, and the review,
 * correction, comment and end-of-exam screens are switched by replacing statoVistaMinisteriale.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope

import com.bririvia.sidaquizapp.audio.QuizAudioManager
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.TimePreventMultipleClick
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.ministeriale.AudioQuizData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.CorrezioneSchedaMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.DomandaMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.MinisterialeUtenteData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.RevisoneSchedaMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.RiepilogoConteggi
import com.bririvia.sidaquizapp.main.quiz.ministeriale.RiepilogoSchedaMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.StatoPulsantiNavigazione
import com.bririvia.sidaquizapp.main.quiz.ministeriale.model.StatoVistaMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione.GruppoQuiz
import com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione.NavigazioneMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione.QuizNavigazione
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.EsameTerminatoData
import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData
import com.bririvia.sidaquizapp.main.quiz.utils.CorrezioneUtils
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator
import com.bririvia.sidaquizapp.main.quiz.utils.ETimeSeparetor
import com.bririvia.sidaquizapp.main.quiz.utils.IndexQuizManager
import com.bririvia.sidaquizapp.main.quiz.utils.LoadingAudioIndicator
import com.bririvia.sidaquizapp.main.quiz.utils.MinisterialeDomandaInLingua
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationAction
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationActionMgr
import com.bririvia.sidaquizapp.main.quiz.utils.SchedaFactory
import com.bririvia.sidaquizapp.main.quiz.viewmodel.showHiddenNotification
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.ToastContent
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.PlayerAudioManager
import com.bririvia.sidaquizapp.shared.SchedeUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager

import java.time.ZonedDateTime

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Title of the end-exam confirmation popup built in dataPopupChiusura; sottomessaggioChiusura
 * below is its second line.
 */
private val messaggioChiusura = "Confermi di voler concludere l'esame in corso?"

private const val sottomessaggioChiusura = "(Attenzione, durante l'esame ufficiale premendo \"SI\" terminerai ufficialmente la prova)"

@HiltViewModel
class SchedaMinisterialeViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: RetrofitMobileMgr,
) : ViewModelNavigation() {

    /**
     * Tick length, in milliseconds, of the chronometer loop in compilazioneSchedaChronometer.
     */
    companion object {
        const val OneSecondDelay = 1000L
    }

    /**
     * Builds a new factory on each call and reads idScheda and the active language at that moment,
     * so prepareScheda assigns idScheda before calling it.
     */
    private fun getSchedaFactory(
    ) = SchedaFactory(
        idScheda,
        sessionUserRetriever = sessionUserRetriever,
        retrofitMobileMgr = retrofitMobileMgr,
        domandaInLingua = MinisterialeDomandaInLingua(sessionUserRetriever.codiceAttivo.eLinguaAttiva),
    )
    /**
     * Assigned only inside prepareScheda's IO coroutine. Reading it before then throws, which is
     * why possoUscire and handleQuizNavigation check isInitialized first.
     */
    internal lateinit var compilazioneSchedaManager: CompilazioneSchedaManager

    var idScheda = 0
    /**
     * Copied from the manager in prepareScheda. It bounds goToQuiz, the navigation groups and the
     * enabled state of the next button.
     */
    private var numeroQuiz = 0
    /**
     * Replaced by the manager's own index helper in prepareScheda, so nextQuiz and previousQuiz
     * follow the sheet's ordering.
     */
    private var indexQuizManagerItf = IndexQuizManager()
    /**
     * Compose state counting elapsed seconds. It starts from the manager's
     * secondsTimeLeftExamSheet and only this class can change it.
     */
    internal var timerSecond by mutableIntStateOf(0)
        private set

    var isSchedaReady by mutableStateOf(false)

    /**
     * Tracks which audio type is shown as playing. getAudio reads it to turn a second tap into a
     * stop.
     */
    private var audioQuizLoadingIndicator by mutableStateOf(LoadingAudioIndicator())
    var showToastAdvise by mutableStateOf(false)
    var toastContent = ToastContent()

    /**
     * Player for the decoded quiz audio. Its completion listener is registered in init.
     */
    private var mMediaPlayer = PlayerAudioManager()

    /**
     * Used in getAudio only to read the device volume percentage for the low-volume toast.
     */
    var quizAudioManagerItf = QuizAudioManager(null)
    /**
     * Pending navigation request. It starts disabled, and handleQuizNavigation disables each
     * request after running it.
     */
    var quizNavigationAction by mutableStateOf(QuizNavigationActionMgr(enabled = false))
    /**
     * Guards consegnaEChiudiPopup against repeated taps on the end-exam button.
     */
    private val preventMultipleSave = TimePreventMultipleClick()

    var domandaMinisteriale by mutableStateOf(DomandaMinisteriale())

    var statoPulsantiNavigazione by mutableStateOf(StatoPulsantiNavigazione())
    /**
     * Refreshed from canIEnabledCorrectionMinisteriale on every setStatoCorrente. It feeds
     * modalitaCorrezione in the navigation and review data and gates the 20-second tick in the
     * chronometer.
     */
    private var canICorrect by mutableStateOf(false)

    /**
     * Placeholder holding only the click handler; setStatoNavigazioneMinisterialeData replaces it
     * with the real groups once the sheet is prepared.
     */
    var navigazioneMinisterialeData by mutableStateOf(NavigazioneMinisterialeData(onQuizClick = ::goToQuiz))

    var datiUtente by mutableStateOf(MinisterialeUtenteData())
    var codiceAttivo = Codice()

    var showCorrezioneRiepilogo by mutableStateOf(CorrezioneSchedaMinisterialeData())

    /**
     * Plain field, not Compose state. It is set by showCommento and reset by closeCommento, and
     * the view switch that accompanies it is what triggers recomposition.
     */
    var commentoQuizCorretto = CommentoCorrente()

    var statoVistaMinisteriale by mutableStateOf(StatoVistaMinisteriale())

    /**
     * When playback ends by itself, the same cleanup as a manual stop runs, so the play indicator
     * does not stay on.
     */
    init {
        mMediaPlayer.setOnCompleteListener {
            stopAudioReproduction()
        }
    }

    /**
     * idScheda is set synchronously, before the coroutine starts, because getSchedaFactory reads
     * it inside the coroutine.
     */
    fun prepareScheda(idScheda: Int) {
        this.idScheda = idScheda
        launchIO {
            try {
                // Login must finish before codiceAttivo is read and before the factory is built,
                // because both come from sessionUserRetriever.
                sessionUserRetriever.login()
                codiceAttivo = sessionUserRetriever.codiceAttivo
                compilazioneSchedaManager = getSchedaFactory().prepareScheda(isRipasso = false, ministeriale = true)
                numeroQuiz = compilazioneSchedaManager.numeroQuiz
                indexQuizManagerItf = compilazioneSchedaManager.indexQuizManagerItf
                // A positive starting value means the sheet already holds seconds, which are
                // pushed to the manager at once.
                timerSecond = compilazioneSchedaManager.secondsTimeLeftExamSheet
                if (timerSecond > 0) {
                    aggiornaSecondiTrascorsi()
                }
                // Built after compilazioneSchedaManager is assigned, because nomeScheda reads the
                // manager's current sheet info.
                datiUtente = MinisterialeUtenteData(
                    sessionUserRetriever.candidatoLoggato.username,
                    "CODICE FISCALE",
                    nomeScheda,
                    EKid.fromInt(codiceAttivo.kid).nome
                )

                // Lets the manager ask for the current seconds to be saved without holding a
                // reference to timerSecond.
                compilazioneSchedaManager.aggiornaSecondi = {
                    aggiornaSecondiTrascorsi()
                }
                canICorrect = compilazioneSchedaManager.canIEnabledCorrectionMinisteriale()
                // A sheet that can no longer be filled in opens directly on the correction view,
                // computed from the current timerSecond.
                if (!compilazioneSchedaManager.isSchedaCompilabile()) {
                    statoVistaMinisteriale = StatoVistaMinisteriale.premoSuVisualizzaCorrezione()
                    compilazioneSchedaManager.visualizzazioneCorrezione = true
                    val correzioneSchedaData = compilazioneSchedaManager.getSchedaCorretta(timerSecond)
                    showCorrezioneRiepilogo = getCorrezioneSchedaMinisterialeData(correzioneSchedaData)
                }else {
                    statoVistaMinisteriale = StatoVistaMinisteriale.mostraSchedaDomande()
                }
                // Runs before isSchedaReady is set, so the UI never sees a ready sheet without a
                // current question.
                startScheda()
                isSchedaReady = true
            } catch (e : Exception){
                LogManager.e("prapare", e)
                popBackStack()
            }
        }
    }

    /**
     * Sends the current timerSecond to the manager. The manager's aggiornaSecondi callback and
     * PrepareSchedaTimerRef both end here.
     */
    internal fun aggiornaSecondiTrascorsi() {
        compilazioneSchedaManager.aggiornaSecondiTrascorsi(timerSecond)
    }

    /**
     * Acts only while quizCorrente reads -1. The chronometer is skipped for sheets that are in
     * correction or cannot be filled in, but the first quiz is still selected.
     */
    private fun startScheda() {
        if (quizCorrente == -1) {
            if (!compilazioneSchedaManager.isSchedaNONcompilabileOCorrezione()) {
                compilazioneSchedaChronometer()
            }
            setStatoCorrente(0)
        }
    }

    /**
     * canICorrect is refreshed first because setStatoNavigazioneMinisterialeData reads it. The
     * question, buttons and navigation are then rebuilt for the same index.
     */
    private fun setStatoCorrente(index: Int) {
        canICorrect = compilazioneSchedaManager.canIEnabledCorrectionMinisteriale()
        setDomandaCorrente(index)
        setStatoPulsanti(index)
        setStatoNavigazioneMinisterialeData(index)
    }

    fun isInitialized() = ::compilazioneSchedaManager.isInitialized

    /**
     * Returns false only when the manager exists and still allows correction. Before preparation,
     * or once correction is no longer enabled, leaving is allowed.
     */
    fun possoUscire(): Boolean {
        if (isInitialized()) {
            if (compilazioneSchedaManager.canIEnabledCorrection()) {
                return false
            }
        }
        return true
    }

    private fun setStatoNavigazioneMinisterialeData(index: Int) {
        val gruppiNavigazione = creaGruppi(index)
        navigazioneMinisterialeData = NavigazioneMinisterialeData(
            listaGruppi = gruppiNavigazione,
            modalitaCorrezione = canICorrect,
            cambiaGruppoClick = NavigazioneMinisterialeDataRef(this),
            onQuizClick = ::goToQuiz
        )
    }

    /**
     * Publishes a GoToQuiz request for the group's first quiz instead of moving directly, so the
     * move happens through handleQuizNavigation.
     */
    internal fun cambiaGruppoNavigazione(indiceGruppo: Int) {
        val indicePrimoQuizDelGruppo = navigazioneMinisterialeData.getIndicePrimoQuizDelGruppo(indiceGruppo)
        navigationAction(QuizNavigationActionMgr(action = QuizNavigationAction.GoToQuiz, quizIndex = indicePrimoQuizDelGruppo))
    }

    /**
     * Splits the quizzes into groups of ten for the navigation grid. Quiz numbers are 1-based here
     * and converted to 0-based indices for the manager.
     */
    private fun creaGruppi(
        indexCorrente: Int
    ): MutableList<GruppoQuiz> {
        val dimensioneGruppo = 10
        val gruppi = mutableListOf<GruppoQuiz>()

        // With numeroQuiz 0 the range is empty and an empty list is returned.
        for (i in 1..numeroQuiz step dimensioneGruppo) {
            val quizInGruppo = mutableListOf<QuizNavigazione>()

            // Caps the last group at numeroQuiz. For example, with 25 quizzes the starts are 1, 11
            // and 21, and for i = 21 the cap is min(9, 4) = 4, giving quizzes 21 to 25.
            val ultimoQuizDelGruppo = i + minOf(dimensioneGruppo - 1, numeroQuiz - i)
            for (quiz in i..ultimoQuizDelGruppo) {
                val esitoX = compilazioneSchedaManager.getEsitoX(quiz - 1)
                // Marks as selected the quiz whose 0-based index equals indexCorrente, so exactly
                // one entry is highlighted when that index is in range.
                quizInGruppo.add(
                    QuizNavigazione(
                        numeroQuiz = quiz,
                        esitoX = esitoX,
                        selezionato = (quiz - 1 == indexCorrente)
                    )
                )
            }

            // A group counts as completed only when every quiz in it has been answered.
            gruppi.add(
                GruppoQuiz(
                    listaQuiz = quizInGruppo,
                    tuttiCompletati = quizInGruppo.all { it.esitoX.isRisposto }
                )
            )
        }

        return gruppi
    }

    /**
     * Previous is disabled on index 0 and next on index numeroQuiz - 1. The click handlers publish
     * swipe requests rather than moving directly.
     */
    private fun setStatoPulsanti(index: Int) {
        statoPulsantiNavigazione = StatoPulsantiNavigazione(
            precedenteAttivo = index != 0,
            successivoAttivo = index != (numeroQuiz - 1),
            onClickPrecedente = { navigationAction(QuizNavigationAction.SwipePrevious) },
            onClickSuccessivo = { navigationAction(QuizNavigationAction.SwipeNext) },
        )
    }

    fun isQuizAudioPlayedAuto() = compilazioneSchedaManager.isQuizAudioPlayedAuto

    /**
     * The index is read when the coroutine starts, so the answer is saved for the quiz shown at
     * that moment. State is then rebuilt for that index, so the grid shows the new answer.
     */
    fun storeRisposta(rispostaUtente: Int) {
        launchIO {
            val index = quizCorrente
            LogManager.d(
                "storeRisposta", "rispostaUtente: $rispostaUtente, indice: $index"
            )
            compilazioneSchedaManager.storeRisposta(index, rispostaUtente)
            setStatoCorrente(index)
        }
    }

    /**
     * Only the question is reloaded, because a bookmark does not change the buttons or the answer
     * state in the grid.
     */
    fun toggleBookmark() {
        val index = quizCorrente
        compilazioneSchedaManager.toggleBookmark(index)
        setDomandaCorrente(index)
    }

    /**
     * Getter, so each read builds a fresh review object with every question and the current
     * elapsed time.
     */
    val revisioneSchedaMinisterialeData get() = RevisoneSchedaMinisterialeData(
        listaDomande = getListaDomandeMinisteriali(),
        tempoRimasto = compilazioneTimeElapsed,
        closeRiepilogo = GetRevisioneSchedaMinisterialeDataRef1(this),
        terminaEsame = GetRevisioneSchedaMinisterialeDataRef2(this),
        modalitaCorrezione = canICorrect,
        goToQuizOnBookMark = GetRevisioneSchedaMinisterialeDataRef3(this)
    )

    /**
     * The start time comes from the manager; if it has none, the start is derived from now. For
     * example, timerSecond 1200 gives a start 20 minutes ago and an end 1200 seconds after that
     * start.
     */
    val esameTerminatoDato: EsameTerminatoData get() {
        LogManager.d("getEsameTerminatoDato", timerSecond.toString())
        val dataEseguito = compilazioneSchedaManager.dateStartScheda ?: ZonedDateTime.now().plusSeconds(-timerSecond.toLong())
        val dataEseguitoS = DateUtils().addSecondsAndConvertToTimeStampString(dataEseguito)
        val dataFinitoS = DateUtils().addSecondsAndConvertToTimeStampString(dataEseguito, timerSecond.toLong())
        val correzioneUtils = CorrezioneUtils(compilazioneSchedaManager.schedaCorrenteInfo, RepositoryQuizApp.argomentoDbManager)
        val durata = correzioneUtils.convertSecondsToHoursMinutesAndSeconds(timerSecond.toLong(), ETimeSeparetor.OreMinutiSecondi)
        val nomeEsaminatore = datiUtente.nomeUtente
        return EsameTerminatoData(durata, dataEseguitoS, dataFinitoS, numeroQuiz.toString(), nomeEsaminatore,
        GetEsameTerminatoDatoRef(this),
        visualizzaRiepilogo = { statoVistaMinisteriale = StatoVistaMinisteriale.premoSuVisualizzaCorrezione() })
    }

    internal fun navigaFuoriDallaScheda() = navigationAction(QuizNavigationAction.Exit)

    /**
     * The review is closed before the move, so the chosen quiz is shown in the question view.
     */
    internal fun goToQuizOnBookMark(index: Int) {
        closeRiepilogoMinisteriale()
        goToQuiz(index)
    }

    /**
     * Loads one question per index from 0 to numeroQuiz - 1, in order.
     */
    private fun getListaDomandeMinisteriali() = (0 until numeroQuiz).map { index ->
        compilazioneSchedaManager.getDomandaMinisteriale(index)
    }

    internal fun closeRiepilogoMinisteriale() {
        statoVistaMinisteriale = StatoVistaMinisteriale.mostraSchedaDomande()
    }

    internal fun showRiepilogoMinisteriale() {
        statoVistaMinisteriale = StatoVistaMinisteriale.premoSuRiepilogo()
    }

    /**
     * Recomputed on each read so the elapsed time shown follows timerSecond.
     */
    val riepilogoSchedaMinisterialeData get() = RiepilogoSchedaMinisterialeData(
        compilazioneTimeElapsed,
        showRiepilogo = GetRiepilogoSchedaMinisterialeDataRef(this)
    )

    /**
     * Stores a request that is already built, for example a GoToQuiz with a quizIndex. The
     * overload below wraps a bare action, passing true as the second constructor argument.
     */
    fun navigationAction(action: QuizNavigationActionMgr) {
        quizNavigationAction = action
    }

    fun navigationAction(action: QuizNavigationAction) {
        quizNavigationAction = QuizNavigationActionMgr(action, true)
    }

    /**
     * All correction requests go through this one gate, whether they come from the timer expiring
     * or from the end-exam popup.
     */
    private val runOnceCorreggiScheda = RunOnce()

    fun correggiScheda() {
        runOnceCorreggiScheda.call {
            launchIO {
                correggiSchedaAndShow()
            }
        }
    }

    /**
     * The correction data is built with showRiepilogo false, unlike the default used when
     * prepareScheda opens a sheet that can no longer be filled in.
     */
    internal fun showPaginaEsameTerminato(correzioneSchedaFatta: CorrezioneSchedaData) {
        statoVistaMinisteriale = StatoVistaMinisteriale.mostraEsameTerminato()
        showCorrezioneRiepilogo = getCorrezioneSchedaMinisterialeData(correzioneSchedaFatta, showRiepilogo = false)
    }

    /**
     * Always names the sheet as a FACSIMILE book item. It needs the manager to be initialized.
     */
    private val nomeScheda
        get() : String {
            val eBookItem = EBookItem.FACSIMILE
            return SchedeUtils().getNomeScheda(eBookItem, compilazioneSchedaManager.schedaCorrenteInfo.schedaCorrente)
        }

    // Incrementa il timer ogni secondo finché la scheda lo richiede; ogni 20 secondi aggiorna i secondi trascorsi
    private fun compilazioneSchedaChronometer() {
        // Runs on viewModelScope, so the loop is cancelled with the view model. The tick work is
        // moved to the IO dispatcher only for its duration. For example, the tick fires at
        // timerSecond 20, 40 and 60 while canICorrect is true.
        viewModelScope.launch {
            while (compilazioneSchedaManager.shouldTimerKeepGoing(timerSecond)) {
                delay(OneSecondDelay)
                timerSecond++
                if (canICorrect && (timerSecond % 20 == 0)) {
                    withContext(Dispatchers.IO) {
                        compilazioneSchedaTick()
                    }
                }
            }
            // Reached only after shouldTimerKeepGoing returns false. A timed facsimile is
            // corrected automatically at that point.
            if (compilazioneSchedaManager.isFacSimileTemporizzata()) {// finito il tempo del facsimile temporizzato
                correggiScheda()
            }
        }
    }

    /**
     * The manager turns timerSecond into the time shown in the review and summary data.
     */
    private val compilazioneTimeElapsed get() = compilazioneSchedaManager.getCompilazioneTimeElapsed(timerSecond)

    /**
     * Read again on each audio request, so a language change in the active code is picked up.
     */
    private fun getIdLingua() = sessionUserRetriever.codiceAttivo.linguaAttiva
    private fun playAudio(audioBase64: String) {
        mMediaPlayer.play(audioBase64)
    }

    /**
     * Indicators are reset before the player stops, so the UI stops showing playback even if
     * stopping the player fails.
     */
    fun stopAudioReproduction() {
        stopAllAudioLoadingIndicator()
        mMediaPlayer.stop()
    }

    /**
     * Replaces the indicator only when something is still active, which avoids a Compose state
     * write when all are already stopped.
     */
    private fun stopAllAudioLoadingIndicator() {
        if (!audioQuizLoadingIndicator.isAllStopped()) {
            audioQuizLoadingIndicator = LoadingAudioIndicator()
        }
    }

    /**
     * Derived from the question last loaded by setDomandaCorrente, so it changes only through
     * setStatoCorrente or toggleBookmark.
     */
    val quizCorrente get()= domandaMinisteriale.numeroQuizCorrente

    /**
     * Does nothing when the sheet offers no reading for this audio type. tappedAudio false, used
     * for automatic playback, hides error toasts.
     */
    fun getAudio(
        eAudioType: EAudioType,
        tappedAudio: Boolean = true
        ) {
        if (compilazioneSchedaManager.letturaTesti.disponibile(eAudioType)) {
            viewModelScope.launch {

                try {
                    // un tap durante la riproduzione ferma l'audio
                    if (audioQuizLoadingIndicator.getLoadingIndicator(eAudioType) ==
                        EAudioIndicator.PLAY
                    ) {
                        stopAudioReproduction()
                        setAudioLoadingIndicator(EAudioIndicator.STOP, eAudioType)
                        return@launch
                    }
                    if (compilazioneSchedaManager.isQuizAudioPlayedAuto) {
                        // The 500 ms wait also applies to taps whenever automatic playback is
                        // enabled for the sheet.
                        delay(500) // if audio is played automatically, delay a bit the reproduction beginning
                    }

                    // The index is read before the network request, so the audio belongs to the
                    // quiz that was current when it was asked for.
                    val index = quizCorrente
                    setAudioLoadingIndicator(EAudioIndicator.PLAY, eAudioType)

                    val audioTypeRequestServer = adaptAudioToSheet(eAudioType)
                    val audioBase64 = compilazioneSchedaManager.getAudioBase64(
                        index, audioTypeRequestServer, retrofitMobileMgr, getIdLingua()
                    )
                    // A null result throws here and is handled by the catch below like any other
                    // failure: indicators reset and, for a tap, a toast is shown.
                    playAudio(audioBase64!!)
                    //Se il volume è basso, avviso
                    if(quizAudioManagerItf.getVolumePercentage() <= 30) {
                        setToastContent("Alzare il volume del telefono...", Icons.AutoMirrored.Filled.VolumeUp)
                    }
                } catch (e: Exception) {
                    stopAllAudioLoadingIndicator()
                    if (tappedAudio) {  /// audio not tapped by the user doesn't display the error toast
                        val messageError = ErrorMessageUtils(e)
                        // Network errors get the short connection message; every other failure
                        // shows a generic unavailable message.
                        if (messageError.isNetworkError())
                            setToastContent(messageError.generateConnectionErrorMessageShort(true),
                                Icons.AutoMirrored.Filled.VolumeUp)
                        else setToastContent(
                            "Audio non disponibile.", Icons.AutoMirrored.Filled.VolumeUp
                        )
                    }
                    LogManager.d("GetAudio", e.toString())
                }
            }
        }
    }

    /**
     * Only DOMANDA is remapped, to the audio type the manager assigns to the current quiz; every
     * other type is passed through unchanged.
     */
    private fun adaptAudioToSheet(eAudioType: EAudioType): EAudioType {  // returns the audio type according to sheet type
        var audioTypeInScheda = eAudioType
        if (eAudioType == EAudioType.DOMANDA) audioTypeInScheda = compilazioneSchedaManager.getAudioType(quizCorrente)
        return audioTypeInScheda
    }

    /**
     * Suspends for 2000 ms while the toast is visible, so the calling coroutine stays busy until
     * it hides. toastContent is changed in place, and showToastAdvise is the state that makes the
     * UI redraw.
     */
    private suspend fun setToastContent(message: String, icon: ImageVector) {
        toastContent.title = message
        toastContent.icon = icon
        showToastAdvise = true
        delay(2000)
        showToastAdvise = false
    }

    private fun setAudioLoadingIndicator(audioIndicator: EAudioIndicator, audioType: EAudioType) {
        audioQuizLoadingIndicator = LoadingAudioIndicator.SetLoadingAudioIndicator(
            audioIndicator, audioType
        )
    }

    /**
     * The cache is invalidated before the books are loaded again. A failure in either step is only
     * logged.
     */
    internal fun reLoadBooksCache() {
        val bookInfo = BookInfo()
        try {
            BookCache.invalidate()
            bookInfo.loadBooks()
        } catch (e: Exception) {
            LogManager.d("QuizError", e.toString())
        }
    }
    private fun setDomandaCorrente(index: Int) {
        domandaMinisteriale = compilazioneSchedaManager.getDomandaMinisteriale(index)
    }

    /**
     * A null from the index helper means there is no next quiz, and the state is left unchanged.
     * previousQuiz below works the same way.
     */
    fun nextQuiz() {
        indexQuizManagerItf.nextIndex(quizCorrente)?.let {
            setStatoCorrente(it)
        }
    }

    fun previousQuiz() {
        indexQuizManagerItf.previousIndex(quizCorrente)?.let {
            setStatoCorrente(it)
        }
    }

    fun goToFirstQuiz() {
        setStatoCorrente(0)
    }

    /**
     * Out-of-range indices are ignored. For example, with 30 quizzes, indices 0 to 29 move and 30
     * does nothing.
     */
    fun goToQuiz(index: Int) {
        if (index in 0 until numeroQuiz) {
            setStatoCorrente(index)
        }
    }

    /**
     * Rebuilt on each read. The positive, negative and third handlers are callbacks bound to this
     * view model.
     */
    val dataPopupChiusura: AlertDialogSiNoData
        get() {
            val message = PopUpContent(
                title = messaggioChiusura,
                sottomessaggioChiusura

            )
            return AlertDialogSiNoData(message, onPositive = GetDataPopupChiusuraRef2(this), onNegative = GetDataPopupChiusuraRef1(this),
                GetDataPopupChiusuraRef3(this))
        }

    internal fun chiudiPopupTerminaEsame() {
        statoVistaMinisteriale = StatoVistaMinisteriale.premoSuAnnullaDelTerminaEsame()
    }

    internal fun apriPopupTerminaEsame() {
        statoVistaMinisteriale = StatoVistaMinisteriale.premoSuTerminaEsame()
    }

    /**
     * The popup is closed before correction starts, and the whole step runs through
     * preventMultipleSave to absorb double taps.
     */
    internal fun consegnaEChiudiPopup() {
        preventMultipleSave {
            LogManager.d("CORREGGISCHEDA", "consegnaEChiudiPopup")
            chiudiPopupTerminaEsame()
            correggiScheda()
        }
    }

    /**
     * Cleanup runs on the IO dispatcher, and any exception is traced under "closeScheda" instead
     * of being propagated.
     */
    fun closeScheda(changeOrientation: () -> Unit) {
        launchIO {
            CodeUtils.traceAnyException("closeScheda") {
                closeSchedaCleanup(changeOrientation)
            }
        }
    }

    private fun leggoQuiz() = compilazioneSchedaManager.letturaTesti.letturaQuiz

    val audioData get() = AudioQuizData(leggoQuiz = leggoQuiz(),
        getAudio = GetAudioDataRef(this)
    )

    /**
     * showRiepilogo defaults to true. The end-of-exam page passes false.
     */
    private fun getCorrezioneSchedaMinisterialeData(correzioneSchedaData: CorrezioneSchedaData, showRiepilogo: Boolean = true) =
        CorrezioneSchedaMinisterialeData(showRiepilogo, listaDomande = getListaDomandeMinisteriali(),
            riepilogoConteggi = RiepilogoConteggi(correzioneSchedaData),
            onFineScheda = GetCorrezioneSchedaMinisterialeDataRef1(this),
            onShowCommento = GetCorrezioneSchedaMinisterialeDataRef2(this))

    /**
     * An index past the end of the list yields an empty comment. The view switches only when the
     * comment has a title, but commentoQuizCorretto is replaced either way.
     */
    internal fun showCommento(index: Int) {
        val comment = if (index < showCorrezioneRiepilogo.listaDomande.size) {
            showCorrezioneRiepilogo.listaDomande[index].commentoCorrente
        } else {
            CommentoCorrente()
        }
        commentoQuizCorretto = comment
        if (comment.titoloCommento.isNotEmpty()) {
            statoVistaMinisteriale = StatoVistaMinisteriale.premoSulCommento()
        }
    }

    /**
     * Runs the pending navigation action published in quizNavigationAction, then disables it so
     * it is not run twice. With updateQuiz the action moves to another quiz; with refreshQuiz the
     * current quiz is shown again after the action. Exit leaves the exam: the notifications held
     * back during the sheet are shown, then the sheet is closed and onClose runs (the screen turns
     * back to portrait).
     */
    fun handleQuizNavigation(context: Context, refreshQuiz: Boolean, updateQuiz: Boolean, onClose: () -> Unit) {
        // Works on a snapshot of the request, so a request stored while the action runs is not
        // overwritten here.
        val azione = quizNavigationAction
        when (azione.action) {
            QuizNavigationAction.Exit -> {
                launchIO { showHiddenNotification(context) }
                closeScheda(onClose)
            }
            // Movement actions change the quiz only when updateQuiz is true; otherwise the request
            // is just consumed.
            QuizNavigationAction.SwipeNext, QuizNavigationAction.NextWithoutReply -> if (updateQuiz) nextQuiz()
            QuizNavigationAction.SwipePrevious, QuizNavigationAction.PreviousWithoutReply -> if (updateQuiz) previousQuiz()
            QuizNavigationAction.GoToFirstQuiz -> if (updateQuiz) goToFirstQuiz()
            QuizNavigationAction.GoToQuiz -> if (updateQuiz) goToQuiz(azione.quizIndex)
            QuizNavigationAction.None -> {}
        }
        // Rebuilds the state of the current quiz after any action. It is skipped before
        // preparation so the lateinit manager is never read too early.
        if (refreshQuiz && isInitialized()) {
            setStatoCorrente(quizCorrente)
        }
        // Only the snapshot object is disabled. A different request stored in the meantime stays
        // enabled.
        azione.enabled = false
    }

    /**
     * Leaves the comment view and clears the comment so the next one starts empty.
     */
    fun closeCommento() {
        statoVistaMinisteriale = StatoVistaMinisteriale.chiudoIlCommento()
        commentoQuizCorretto = CommentoCorrente()
    }

}

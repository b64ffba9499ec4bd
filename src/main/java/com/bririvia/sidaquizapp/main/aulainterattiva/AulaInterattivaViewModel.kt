/*
 * Drives the interactive classroom screen: it finds which session or online lesson the logged-in
 * candidate should join, then follows that session's live state to show quiz questions, answer
 * buttons, images and popups. Control starts in setup and checkIfSessioneExist_SCOPED. Candidates
 * with an IDMulti are matched against their agenda meetings, and the others fall back to the
 * session id stored in app settings or to the QR scanner. Once a session id is known, openAula
 * subscribes to Firebase, and every update passes through handleStateChanged, which replaces
 * nodoSessioneData and recomputes button state. Compose reads the mutableStateOf fields; work runs
 * on viewModelScope or on the IO-bound scopeAula.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.firebase.database.DataSnapshot
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.AppSetting
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.firebase.FireBaseManager
import com.bririvia.sidaquizapp.firebase.NotificheConverter
import com.bririvia.sidaquizapp.main.aulainterattiva.alert.AlertChisuraAula
import com.bririvia.sidaquizapp.main.aulainterattiva.model.DatiSondaggio
import com.bririvia.sidaquizapp.main.aulainterattiva.model.TestoDoppiaLingua
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.FirebaseSessionBuilder
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode
import com.bririvia.sidaquizapp.main.quiz.RefreshableImageData
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.model.ButtonStatoRisposte
import com.bririvia.sidaquizapp.navigation.ScreenAula
import com.bririvia.sidaquizapp.quizappmodelclass.AulaQuizButtonText
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingIsRunning
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.MeetingData
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.RisposteSondaggio
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.quizappmodelclass.UrlNotFoundException
import com.bririvia.sidaquizapp.retrofit.bbbutils.BBBManager
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.ImageUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Navigation comes from ViewModelNavigation. The Ref classes passed to Firebase and to dialogs
 * hold this instance so they can call its internal methods back.
 */
@HiltViewModel
class AulaInterattivaViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    internal val tokenAPI: RetrofitTokenCall
) : ViewModelNavigation() {

    /**
     * Reads the same state that openScanner and closeScanner write, so callers see whether the
     * scanner is showing.
     */
    val isScannerOpen: Boolean
      get() { return  goToScannerView.value }

    fun closeScanner() {
        goToScannerView.value = false
    }

    private fun openScanner() {
        goToScannerView.value = true
    }
    private fun showWelcomePage(show: Boolean) {
        // Writes only on a real change, so Compose is not notified when the value is already set.
        if (show != showWelcomePage) {
            showWelcomePage = show
        }

    }

    /**
     * Does nothing unless the loading indicator is showing. A connection error that arrives after
     * loading has already ended (session opened or popup shown) is dropped instead of opening a
     * second popup.
     */
    internal fun setConnectionProblemAndLoading(popUpContent: PopUpContent) {
        if(showLoadingIndicator) {
            connectionProblem = popUpContent
            showLoadingIndicator = false
        }
    }

    /**
     * Set true once the quiz moves to its end state, and false again when a new quiz state
     * arrives. While true, rispondiAlQuiz ignores taps.
     */
    private var buttonDisabled = false
    /**
     * Derived in setupCoroutine from a non-empty IDMulti. It decides whether agenda meetings are
     * looked up before the stored session id.
     */
    private var connessoAllAutoscuola : Boolean = false
    private var modalitaScura : Boolean = false
    /**
     * The candidate's answer to the current poll. It is cleared when the next node says the answer
     * must be reset, and it decides the colours in assignAulaButtonColor and handleStatoFineQuiz.
     */
    private var rispostaSondaggio: RisposteSondaggio? = null

    /**
     * Under a SupervisorJob, a failure in one child coroutine of scopeAula does not cancel the
     * other children.
     */
    private val databaseJob = SupervisorJob()
    private val scopeAula = CoroutineScope(Dispatchers.IO + databaseJob)
    internal val fireBaseManager = FireBaseManager()
    private val dateUtils = DateUtils()
    private var goToScannerView = mutableStateOf(false)
    /**
     * The last node received from the session subscription. All quiz text, button and image
     * getters derive from it.
     */
    var nodoSessioneData: NodoSessioneData by mutableStateOf(NodoSessioneData())
    var buttonStatoRisposte: ButtonStatoRisposte by mutableStateOf(ButtonStatoRisposte())
    var showToastAdvise by mutableStateOf(false)
    var showInvitoInAttesaPopUp by mutableStateOf(false)
    private var showLoadingIndicator by mutableStateOf(false)
    var showWaitingPopUp by mutableStateOf(false)
    var showLezioneTerminataPopUp by mutableStateOf(false)
    var isLessonScheduled by mutableStateOf(false)

    var showLessonNotExistPopUp by mutableStateOf(false)
    var connectionProblem by mutableStateOf(PopUpContent())
    var oraInizio by mutableStateOf("")
    private var isLoadingCommentQuizImage by mutableStateOf(false)
    var showWelcomePage by mutableStateOf(false)

    var popupSeiSicuroDiUscire by mutableStateOf(AlertDialogSiNoData())

    /**
     * Copied from sessionUserRetriever in setupCoroutine. Its linguaAttiva selects the language of
     * the question and button texts.
     */
    var codiceAttivo: Codice = Codice()
    var candidatoLoggato: Candidato = Candidato()
    /**
     * Reloaded in checkIfSessioneExist_SCOPED, and again after a terminated meeting's id is
     * cleared. idSessione and deltaSeconds are read from it.
     */
    private var appSettings: AppSetting = AppSetting()
    private val runOnce  = RunOnce()
    /**
     * Guards the opening of the web page for a running meeting. Repeated INIZIATO updates from the
     * database therefore go through this single guard instead of each starting its own navigation.
     */
    private val iniziatoOnce = RunOnce()
     internal var sessionCode = SessionCode()

    /**
     * The returned Job lets the caller wait for the session data to be copied and for setupSession
     * to finish.
     */
    fun setup(context: Context, idSessione: String) : Job {
        return viewModelScope.launch(Dispatchers.IO, block = setupCoroutine(context, idSessione))
    }
    private fun setupCoroutine(
        context: Context,
        idSessione: String
    ): suspend CoroutineScope.() -> Unit = {
        codiceAttivo = sessionUserRetriever.codiceAttivo
        candidatoLoggato = sessionUserRetriever.candidatoLoggato
        connessoAllAutoscuola = (candidatoLoggato.IDMulti?.isNotEmpty() == true)
        runOnce.callSuspend { setupSession(idSessione, context) }
    }

    internal fun reAuthenticate( succeeded : () -> Unit ) {
        LogManager.d("AulaViewModel", "reAuthenticate")
        viewModelScope.launch(Dispatchers.IO) {
            catchAgendaException {
                reAuthenticateAction(succeeded)
            }
        }
    }
    /**
     * Turns any exception from the block into a connection popup via
     * setConnectionProblemAndLoading, which means the popup appears only while loading is still
     * showing.
     */
    internal suspend fun catchAgendaException(agendaCode: suspend () -> Unit) {
        try {
            agendaCode()
        } catch (e: Exception) { //NOSONAR
            LogManager.e("catchAulaException", e.toString())
            setConnectionProblemAndLoading(PopUpContent.fromConnectionException(e))
        }
    }
    /**
     * Gives the meeting 7 seconds to load. If it has not loaded, forceOnline is started, and if
     * loading is still visible 5 seconds later (12 in total), a ServerLessModeException popup is
     * shown.
     */
    internal fun checkConnection() {
        viewModelScope.launch {
            delay(7000)
            if (fireBaseManager.isMeetingLoaded()) {
                return@launch
            }
            LogManager.d("AulaViewModel", "checkConnection after 7000")
            // Launched separately, so the 5-second wait below starts without waiting for
            // forceOnline to finish.
            viewModelScope.launch { forceOnline() }
            if (!showLoadingIndicator) {
                return@launch
            }
            delay(5000) // attendo 12 secondi
            LogManager.d("AulaViewModel", "checkConnection after ${7000 + 5000}")

            setConnectionProblemAndLoading(
                PopUpContent.fromConnectionException(
                    ServerLessModeException()
                )
            )
        }
    }
    private fun handleSessionExist(session: DataSnapshot) {
        if (session.exists()) {
            // The snapshot key is the session id that was queried, and it is passed on to
            // openAula.
            val idSessione: String? = session.key
            if (idSessione != null) {
                openAula(idSessione)
            }
        } else {
            openScannerAndCloseObserver()
        }
    }

    fun setDarkMode(value: Boolean) {
        modalitaScura = value
    }

    internal fun checkIfSessioneExist_SCOPED() {
        // Stays on until a meeting is handled, a session is opened, or a connection error is
        // shown.
        showLoadingIndicator = true
        appSettings = RepositoryQuizApp.appSettingDbManager.getAppSetting() //prendiamo l'id di sessione in automatico
        hasInvitedToRoom()

    }

    private fun hasInvitedToRoom() {
        if (connessoAllAutoscuola) {
            fireBaseManager.hasInvitedToRoom(
                HandleAgendaMeetingRef(this),
                false)
        } else {
            LogManager.d("hasInvitedToRoom", "IDMulti non presente")
            checkSessionExistsOrOpenQr()
        }
    }

    // SUB_ROUTINE  (DataBase Manager)
    internal fun handleAgendaMeeting(nodiSessioneData: List<NodoSessioneData> ) {
        LogManager.d("handleAgendaMeeting", "handleAgendaMeeting $nodiSessioneData")
        showLoadingIndicator = false
        if (nodiSessioneData.isEmpty()) {
            checkSessionExistsOrOpenQr()// continua con la routines standard
        } else {
            // MeetingSelectionManager takes the meetings and deltaSeconds from settings, and
            // returns the meeting to join or null.
            val manager = MeetingSelectionManager(nodiSessioneData, appSettings.deltaSeconds)
            val meetingToConnect = manager.getMeetingToConnect()
            if (meetingToConnect != null) {
                meetingResponseManager(meetingToConnect) // abbiamo trovato il meeting a cui ci possiamo connettere
            } else if (nodiSessioneData.size == 1) {
                openScannerAndCloseObserver()
            } else {
                // With several meetings and none joinable, the stored session id is checked
                // against them first, so a stale id for a finished meeting can be cleared.
                checkSessionExistsOrOpenQr(manager.getOrderedMeetingDataList())
            }
        }
    }

    // SUB_ROUTINE  (DataBase Manager)
    private fun meetingResponseManager(nodoSessioneData : MeetingData) {
        LogManager.d("meetingResponseManager", "meetingResponseManager")
        // Saved in the background before the branch, so the id is stored whatever the invite
        // status turns out to be.
        setIdSessione(nodoSessioneData.idSessione)
        when(nodoSessioneData.inviteStatus) {
            // Not set/autoscuola/ non partecipo/scaduto -> apro lo scanner
            EMeetingResponse.NOT_SET, EMeetingResponse.AUTOSCUOLA,
            EMeetingResponse.NON_PARTECIPO, EMeetingResponse.SCADUTO -> {
                openScannerAndCloseObserver()
            }
            EMeetingResponse.INVITATO -> {
                if (nodoSessioneData.runningState == EMeetingIsRunning.INIZIATO) {
                    openScannerAndCloseObserver()
                } else {
                    showInvitoInAttesaPopUp = true
                    // The candidate must wait for the lesson to start, so listening stops and the
                    // popup explains the wait.
                    fireBaseManager.removeObserverAndDisconnect()
                }
            }
            EMeetingResponse.ONLINE -> {
                isRunningManager(nodoSessioneData)
            }
        }
    }

    // SUB_ROUTINE  (DataBase Manager)
    private fun isRunningManager(nodoSessioneData: MeetingData) {
        when(nodoSessioneData.runningState) {
            EMeetingIsRunning.NON_INIZIATO -> {
                LogManager.d("isRunningManager", "non iniziato")
                showWaitingPopUp = true
                // True when the current UTC time is after startTime. For example, a start of 09:00
                // with now at 09:05 gives compareTo > 0, so the lesson should already have begun
                // but has not.
                isLessonScheduled = LocalDateTime.now(ZoneOffset.UTC).compareTo(nodoSessioneData.startTime) > 0
                oraInizio = setOraInizio(nodoSessioneData.startTime)
            }
            EMeetingIsRunning.INIZIATO -> {
                LogManager.d("isRunningManager", "iniziato")
                iniziatoOnce.call{
                    // Only this branch leaves the screen. The others show popups and stay.
                    openAulaWebPage(nodoSessioneData.idSessione, nodoSessioneData.idMeeting)
                }
            }
           EMeetingIsRunning
               .TERMINATO -> {
               showWaitingPopUp = false
               showLezioneTerminataPopUp = true
               fireBaseManager.removeObserverAndDisconnect()
           }
        }
    }

    private fun setOraInizio(dateTime: LocalDateTime): String {
        return dateUtils.setOraInizio(dateTime)
    }

    // end subroutines -----------------------------------------
    private fun openAulaWebPage(idSessione: String, idMeeting: String) {
        viewModelScope.launch{
            try {
                // The observer is closed before the URL request, so further meeting updates cannot
                // trigger another navigation while this one runs.
                fireBaseManager.closeObserver()
                LogManager.d("openAulaWebPage", "idSessione: $idSessione idMeeting: $idMeeting")

                val bigBlueButtonUrl = BBBManager(idMeeting, candidatoLoggato.IDCandidato, candidatoLoggato.username)
                val urlMeeting = bigBlueButtonUrl.getUrlMeeting()
                if ( urlMeeting.isNotEmpty() ) {
                    fireBaseManager.closeObserver()
                    val encodedURL = withContext(Dispatchers.IO) {
                        // se il link è valido navigo a ScreenAula.AulaWebPage dove faccio la web view
                        val encodedURL = URLEncoder.encode(urlMeeting, "utf-8")
                        LogManager.d("openAulaWebPage","fine encode ${System.currentTimeMillis()}")
                        encodedURL
                    }

                    // The route has the form AulaWebPage.route/idSessione/encodedURL. The web page
                    // screen reads both values from it.
                    val urlRoute = ScreenAula.AulaWebPage.route + "/" + idSessione + "/" + encodedURL
                    LogManager.d("openAulaWebPage", "navigate to")
                    navigateToAndPopBack(urlRoute)
                } else {
                    // se ricevo errore
                    showLessonNotExistPopUp = true
                    fireBaseManager.removeObserverAndDisconnect()
                    // The throw lands in the catch below, which sets the same popup and disconnect
                    // again and logs the exception.
                    throw UrlNotFoundException()
                }
            } catch (e : Exception) {
                showLessonNotExistPopUp = true
                fireBaseManager.removeObserverAndDisconnect()
                LogManager.d("OpenAula", e.toString())
            }
        }
    } // end openAulaWebPage

    private fun setIdSessione(idSessione: String) {
        // The package-level function is fully qualified because an unqualified call would resolve
        // to this member and recurse forever.
        scopeAula.launch { com.bririvia.sidaquizapp.main.aulainterattiva.setIdSessione(idSessione) }
    }
    private fun checkSessionExistsOrOpenQr() {

        // With no stored session id, nothing can be reconnected, so the candidate has to scan a QR
        // code.
        if (appSettings.idSessione.isNullOrEmpty()) {
            openScannerAndCloseObserver()
        } else {
            fireBaseManager.checkIfSessionExist(
                { session ->
                    handleSessionExist(session)
                },
                appSettings.idSessione!!
            )
        }
    }

    /**
     * Runs on the IO scope because the settings database is written and reread here before the
     * no-argument overload decides what to open.
     */
    private fun checkSessionExistsOrOpenQr(meeting: List<MeetingData>) {
        // controllo se l'id sessione è nei meeting
        scopeAula.launch {
            if (!appSettings.idSessione.isNullOrEmpty()) {
                LogManager.d("checkSessionExistsOrOpenQr", "controllo che l'idsessione non sia presente nei miei meeting")
                val myMeetingItemDB = meeting.find{ it.idSessione == appSettings.idSessione!! }
                if (myMeetingItemDB != null) {
                    LogManager.d("checkSessionExistsOrOpenQr", "idsessione è presente nei miei meeting")
                    if (myMeetingItemDB.isTerminated()) {
                        LogManager.d("checkSessionExistsOrOpenQr", "il meeting è terminato, pulisco il db")
                        // Clearing the stored id and then reloading settings makes the following
                        // checkSessionExistsOrOpenQr() see an empty id and open the scanner,
                        // instead of reconnecting to a finished meeting.
                        RepositoryQuizApp.appSettingDbManager.insertIdSessione("")
                        appSettings = RepositoryQuizApp.appSettingDbManager.getAppSetting() // aggiorno adesso in modo che il check successivo e acquisito nuovo valore
                    } else {
                        LogManager.d("checkSessionExistsOrOpenQr", "il meeting non è terminato, provo a riconnettermi")
                    }
                }
            }
                // Always runs, with either the original or the cleared id, so every path ends in
                // the scanner or the session-existence check.
                checkSessionExistsOrOpenQr()
        }
    }

    private fun openScannerAndCloseObserver() {
        openScanner()
        fireBaseManager.closeObserver()
    }

    // CALLBACK del cambio di stato della sessione sul database
    private fun handleStateChanged(nextNodoSessioneData: NodoSessioneData) {
        // Exceptions thrown inside the update are traced by CodeUtils instead of escaping the
        // Firebase callback.
        CodeUtils.traceAnyExceptionMain("handleStateChanged") {
            showWelcomePage(true)
            // Once the current node marks the end of the lesson, later updates are ignored, so a
            // finished lesson cannot move back into a quiz state.
            if ( nodoSessioneData.isFineLezione() ) {
                return@traceAnyExceptionMain
            }

            // The old node compares itself with the new one. This must happen before the
            // assignment below, or the comparison would use the new node on both sides.
            if ( nodoSessioneData.puliscoRisposta(nextNodoSessioneData) ) {
                rispostaSondaggio = null
            }
            // SAVE ALL COMPOSE REQUIREMENTS FOR THE NEXT STATE
            nodoSessioneData = nextNodoSessioneData
            if (nodoSessioneData.isSessioneClosedOrLessonFinished()) {
                handleFineLezione()
            } else if (nodoSessioneData.isStatoQuiz()) {
                handleStatoQuiz()
            } else if (nodoSessioneData.isStatoFineQuiz()) {
                handleStatoFineQuiz()
            }
        }
    }

    private fun handleStatoFineQuiz() {
        // disabilito i bottoni
        // mostro la risposta
        val button = ButtonStatoRisposte()

        // Without a poll, the buttons are reset to default and buttonDisabled keeps its previous
        // value.
        val sondaggio = nodoSessioneData.sondaggio
        if (sondaggio != null) {
            buttonDisabled = true
            if (rispostaSondaggio != null) {
                val indiceRisposta = rispostaSondaggio!!.indiceRisposta
                button.setButtonCorrettaSbagliata(
                    sondaggio.idx_risposta_corretta,
                    indiceRisposta
                )
                // Index 1 leaves disattivata at 0, and any other answer index sets it to 1. An
                // answer of 0 therefore gives setButtonDisattivata(1).
                val isBottoneDisattivata = indiceRisposta != 1
                button.setButtonDisattivata(if (isBottoneDisattivata) 1 else 0)
            } else {
                // When no answer was given, only the correct option is highlighted, and the same
                // index rule as above picks the deactivated button.
                button.setButtonCorretta(sondaggio.idx_risposta_corretta)
                val isBottoneDisattivata = sondaggio.idx_risposta_corretta != 1
                button.setButtonDisattivata(if (isBottoneDisattivata) 1 else 0)
            }
        }
        buttonStatoRisposte = button

    }

    private fun handleStatoQuiz() {
        // abilito i bottoni
        buttonDisabled = false
        assignAulaButtonColor()
    }

    private fun handleFineLezione() {
        // The stored session id is cleared on IO first, so a later start does not rejoin the
        // closed session. UI handling then switches to Main.
        scopeAula.launch {
            RepositoryQuizApp.appSettingDbManager.insertIdSessione("")
            fireBaseManager.fineLezione()
            withContext(Dispatchers.Main) { handleFineLezioneSession() }
        }
    }
    internal fun rispondiAlQuiz(esito : Boolean) {
        // Taps after the quiz has reached its end state are ignored, so a late answer is neither
        // saved nor sent.
        if ( !buttonDisabled ) {
            val risposta = RisposteSondaggio(esito, candidatoLoggato.IDCandidato)
            // Stored before sending, so assignAulaButtonColor and handleStatoFineQuiz can read the
            // candidate's choice.
            rispostaSondaggio = risposta
            fireBaseManager.rispondiAlQuiz(risposta)
            assignAulaButtonColor()
        }
    }


    private fun assignAulaButtonColor() {
        var button = ButtonStatoRisposte()
        if ( rispostaSondaggio != null ) {
            // Answer index 0 marks button 0 as the chosen facsimile and deactivates button 1. Any
            // other index does the reverse.
            if ( rispostaSondaggio!!.indiceRisposta == 0 ) {
                button.setButtonFacSimile(0)
                button.setButtonDisattivata(1)
            } else {
                button.setButtonDisattivata(0)
                button.setButtonFacSimile(1)
            }
        } else {
            button = ButtonStatoRisposte()
        }
       buttonStatoRisposte = button
    }

    // ---------------------------------  //
    // ---- LAYOUT AULA INTERATTIVA ----- //
    // --------------------------------- //
    private val imageFromAula: String
        get() {
            // A resource id of 0 means the node has no image, and the empty URL is returned
            // without calling ImageUtils.
            return if (nodoSessioneData.id_risorsa == 0) {
                ""
            } else ImageUtils.getUrlImage(
                nodoSessioneData.id_risorsa, false, nodoSessioneData.getEKid()
            )
        }
    // -- STATO SONDAGGIO -- ////
    fun showStatoSondaggio(): Boolean {
        // The poll is shown only in poll state and when there is both question text and button
        // text to display.
        return nodoSessioneData.isStatoSondaggio() && testoDomanda.isNotEmpty && buttonText.isNotEmpty()
    }

    fun getDatiStatoSondaggio(isDarkMode: Boolean): DatiSondaggio {
        return DatiSondaggio(
            testoDomanda,
            buttonText,
            buttonColorRisposte = getButtonColorRisposte(isDarkMode),
            rispondiAlQuiz = ::rispondiAlQuiz, // reference alla funzione
            refreshableImageData = refreshableQuizImage()
        )
    }
    private fun getButtonColorRisposte(isDarkMode: Boolean) : ButtonColorRisposte {
        return buttonStatoRisposte.toButtonColor(isDarkMode)
    }
    // DOMANDA DEL QUIZ
    private val testoDomanda: TestoDoppiaLingua
        get() {
            var testo = TestoDoppiaLingua("")
            val sondaggio = nodoSessioneData.sondaggio
            if (sondaggio != null) {
                // An empty question text keeps the empty TestoDoppiaLingua, so showStatoSondaggio
                // returns false.
                if (sondaggio.testo_domanda.length > 0) {
                    testo = sondaggio.getTestoDoppiaLingua(ELingua.fromInt(codiceAttivo.linguaAttiva))
                }

            }
            return testo
        }
    // TESTO BOTTONI
    private val buttonText: AulaQuizButtonText
        get() {
            val aulaQuizButtonText = AulaQuizButtonText()
            val sondaggio = nodoSessioneData.sondaggio
            if (sondaggio != null) {
                val bottoni = sondaggio.possibili_risposte
                val bottoniStringArrayList =
                    bottoni.listaTestiPulsanti(codiceAttivo.linguaAttiva)
                // Only lists of 2, 3 or 4 labels are copied. Any other size leaves all four
                // buttons at their default text.
                when (bottoniStringArrayList.size) {
                    2 -> {
                        aulaQuizButtonText.firstButton = bottoniStringArrayList[0]
                        aulaQuizButtonText.secondButton = bottoniStringArrayList[1]
                    }
                    3 -> {
                        aulaQuizButtonText.firstButton = bottoniStringArrayList[0]
                        aulaQuizButtonText.secondButton = bottoniStringArrayList[1]
                        aulaQuizButtonText.thirdButton = bottoniStringArrayList[2]
                    }
                    4 -> {
                        aulaQuizButtonText.firstButton = bottoniStringArrayList[0]
                        aulaQuizButtonText.secondButton = bottoniStringArrayList[1]
                        aulaQuizButtonText.thirdButton = bottoniStringArrayList[2]
                        aulaQuizButtonText.fouthButton = bottoniStringArrayList[3]
                    }

                    else -> {}
                }
            }else {
                LogManager.d("AulaInterattiva", "Bottoni sondaggio nulli")
            }

            return aulaQuizButtonText
        }
    /**
     * Parses the scanned code into sessionCode. It returns whether the code is valid, and a valid
     * code opens the classroom straight away.
     */
    fun isQrSupported( code: String) : Boolean {
        LogManager.d("isQrSupported", code)
        sessionCode = FirebaseSessionBuilder().fromAula(code)
        // The warning toast is started only for an invalid code when no toast is already showing,
        // so repeated bad scans do not stack toasts.
        if ( sessionCode.isValid() || showToastAdvise) {
            //do nothing
        } else {
            appearToastAdvise()
        }
        if (sessionCode.isValid()) {
            openAulaFromQR()
        }
        return sessionCode.isValid()
    }

    private fun appearToastAdvise() {
        // The toast flag stays true for 3 seconds and is then cleared by the same coroutine.
        viewModelScope.launch {
            LogManager.d("appearToastAdvise","show toast")
            showToastAdvise = true
            delay(3000)
            showToastAdvise = false
        }
    }
    private fun openAulaFromQR() {
        if (sessionCode.isValid()) {
            openAula(sessionCode.idSessione)
        }
    }
    /**
     * Persists the session id so a later start can find it in app settings, then subscribes so
     * every database change reaches handleStateChanged.
     */
    internal fun openAula ( idSessione: String ) : Job {
        return scopeAula.launch {
            // Hides loading so a connection popup raised later by checkConnection is ignored.
            showLoadingIndicator = false
            RepositoryQuizApp.appSettingDbManager.insertIdSessione(idSessione)
            fireBaseManager.subscribeToSession({ data -> handleStateChanged(data) }, idSessione)
    }
    }
    fun disconnectFromAula() {

        scopeAula.launch {
            LogManager.d("disconnectFromAula", "begin")
            // popBackStack runs after traceAnyException returns, so leaving the screen follows the
            // disconnect attempt.
            CodeUtils.traceAnyException("disconnectFromAula", false, code = { disconnectFromAulaSession() })
            popBackStack()
        }
    }

    internal fun closePopups() {
        if ( showLezioneTerminataPopUp ) {
            showLezioneTerminataPopUp = false
        }
        if ( showInvitoInAttesaPopUp ) {
            showInvitoInAttesaPopUp = false
        }
        if ( showLessonNotExistPopUp ) {
            showLessonNotExistPopUp = false
        }
        if ( showWaitingPopUp ) {
            showWaitingPopUp = false
        }
        // elimino il popup di chiusura
        if ( showPopupChiusura() ) {
            closePopupChiusura()
        }
    }

    internal fun resettaNotificheAula() {
        // Deletes stored notifications of every type that NotificheConverter maps to the AULA
        // category.
        RepositoryQuizApp.notificaFunzionalitaDao.eliminaNotificheDeiTipi(
            NotificheConverter.getIntListaTipoNotifica(ECategoriaNotifica.AULA)
        )
    }

    fun refreshCommentImage() {
        viewModelScope.launch {
            // The loading flag is true for 1 second, then false, which lets the image be shown as
            // reloading.
            isLoadingCommentQuizImage = true
            delay(1000)
            isLoadingCommentQuizImage = false
        }
    }

    fun refreshableQuizImage(): RefreshableImageData {
        return RefreshableImageData(
            url = imageFromAula,
            isLoading = isLoadingCommentQuizImage,
            clickedImageFullScreen= {},
            { refreshCommentImage() },
            canBeShrinked = false,
            isFullImageMode = true
        )
    }

    fun closeAulaWeb() {
        // From the scanner there is no joined lesson to confirm, so the candidate is disconnected
        // at once. Otherwise a yes/no dialog asks first.
        if (goToScannerView.value) {
            disconnectFromAula()
        } else {
            popupSeiSicuroDiUscire = AlertChisuraAula(
                CloseAulaDisconnectRef(this),
                ClosePopupChiusuraRef(this)
            )
        }
    }
    internal fun closePopupChiusura() {
        popupSeiSicuroDiUscire = AlertDialogSiNoData()
    }
    fun showPopupChiusura(): Boolean = popupSeiSicuroDiUscire.show()

    /**
     * Rebuilt on every read from connectionProblem. Its single "Chiudi" button goes to
     * ConnectionErrorDisconnectRef.
     */
    val connectionErrorData: ErrorMessageData get() {
        return ErrorMessageData(
            message = connectionProblem.content,
            titleButton = "Chiudi",
            onAction = ConnectionErrorDisconnectRef(this)
        )
    }
}

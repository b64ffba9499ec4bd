/*
 * Keeps the Compose state of the candidate's agenda: classroom session nodes and meetings,
 * driving-lesson appointments, the open popup, loading and connection errors, and instructor photo
 * downloads. setup runs once and starts authentication; the Firebase and Uranus callbacks then
 * feed syncCapabilities, syncIstruttori, syncVeicoli, syncPrenotazioni and handleAgendaMeeting,
 * and each of these rebuilds a state list from the shared agendaGuideCandidato or nodiSessione.
 * Invite choices go from the participation popup through sendInviteStatus, and through
 * gestioneConflitto when two sessions clash. Reminders are rescheduled through
 * AgendaRemindersManager, which reads the current appointment lists back through
 * getAlarmForSchedule.
 */
package com.bririvia.sidaquizapp.main.agenda

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.firebase.FireBaseManager
import com.bririvia.sidaquizapp.firebase.FirebaseManagerAgendaGuide
import com.bririvia.sidaquizapp.main.agenda.alert.AlertModalitaPartecipazioneData
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheetLogic
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaGuideCandidato
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiGuide
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiMeeting
import com.bririvia.sidaquizapp.main.agenda.utils.ListaNodiSessioni
import com.bririvia.sidaquizapp.main.agenda.utils.NodoAndConflict
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ButtonColorAgenda
import com.bririvia.sidaquizapp.quizappmodelclass.Capabilities
import com.bririvia.sidaquizapp.quizappmodelclass.DataOraAppuntamentoFormattata
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingIsRunning
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttori
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotazione
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.quizappmodelclass.Veicoli
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColor
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.testoDark
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Deprecated(
    "Da sostituire con AgendaViewModelExNovo",
    ReplaceWith("AgendaViewModelExNovo", "com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo")
)
@HiltViewModel
class AgendaViewModel @Inject constructor(
    internal val agendaWithUranus: AgendaWithUranus,
    internal val sessionUserRetriever: SessionUserRetriever,
    internal val tokenAPI: RetrofitTokenCall,
    localNotificationScheduler: LocalNotificationScheduler,
    appSettingDao: AppSettingDao
) : ViewModelNavigation(){
    /**
     * Candidate record for this agenda; it starts as an empty Candidato.
     */
    internal var candidato: Candidato = Candidato()
    // disponibilita agenda
    internal var agendaDisponibile = false

    // segnala che le immagini degli istruttori possono essere scaricate
    var executeDownloadInstructorsImage by mutableStateOf(false)

    /**
     * Session nodes kept sorted by NodoSessioneDataComparator; handleAgendaMeeting replaces the
     * whole list, so Compose observes the change.
     */
    var nodiSessione by mutableStateOf(ListaNodiSessioni())
    /**
     * Meeting appointments built from nodiSessione by loadAppuntamenti; getAlarmForSchedule also
     * reads them for non-AGENDA reminders.
     */
    var appuntamentiMeeting by mutableStateOf(ListaAppuntamentiMeeting())
    /**
     * Driving-lesson appointments, rebuilt from agendaGuideCandidato by handleDatiAgendaGuide
     * after each sync of capabilities, instructors or vehicles.
     */
    var appuntamentiGuide by mutableStateOf(ListaAppuntamentiGuide())
    /**
     * Decides which agenda popup is shown; it goes back to Chiuso after every choice that doesn't
     * need more input.
     */
    var openPopupAgenda by mutableStateOf(PopupAgenda.Chiuso)
    var connectionProblem by mutableStateOf(PopUpContent())

    /**
     * Node the user tapped; the popup, sendInviteStatus, gestioneConflitto and handleAgendaMeeting
     * all read it, and its meeting fields are changed in place.
     */
    var selectedNodo by mutableStateOf(NodoSessioneData())
    /**
     * Result of the last conflict check in sendInviteStatus; gestioneConflitto compares the id it
     * receives with this node.
     */
    var nodoConflitto by mutableStateOf(NodoAndConflict())

    /**
     * True between authenticate and loadAppuntamenti; setConnectionProblemAndLoading and
     * checkConnection only act while it is still true.
     */
    var agendaIsLoading by mutableStateOf(false)
    /**
     * Last mode passed to sendInviteStatus, kept even when a conflict stopped the send, so
     * gestioneConflitto can confirm it later.
     */
    private var statoInvito: Int = 0

    var anySeatLeft by mutableStateOf(false)

    internal val fireBaseManagerAgenda = FireBaseManager()
    internal var fireBaseManagerAgendaGuide: FirebaseManagerAgendaGuide? = null

    // boolean se SGC è disponibile o no
    private var isSGCDisponibile = false

    /**
     * Candidate's guide data; its image lambda only reads the Uranus cache, so it gets no photo
     * until downloadInstructorsImage has filled that cache.
     */
    internal var agendaGuideCandidato = AgendaGuideCandidato(
        getIstructorImg = { idInstructor ->
            agendaWithUranus.getCachedInstructorImg(idInstructor)
        }
    )

    /**
     * Stores the new capabilities, then asks for photos (this only happens if SGC is already known
     * to be available) and rebuilds the guide list.
     */
    internal fun syncCapabilities(capabilities: Capabilities) {
        LogManager.d("syncCapabilities: ", "capabilities: $capabilities")

        agendaGuideCandidato.capabilities = capabilities

        sendDownloadCommand()
        handleDatiAgendaGuide()
    }

    /**
     * Built with a function reference, so each schedule reads the lists and the reminder setting
     * as they are at that moment.
     */
    internal val agendaRemindersManager = AgendaRemindersManager(
        localNotificationScheduler,
        ::getAlarmForSchedule
    )

    val agendaSettingsSheetLogic = AgendaSettingsSheetLogic(appSettingDao, localNotificationScheduler)

    /**
     * selectedNodo must be set first, because areThereAnySeatLeft reads it.
     */
    fun setNodoCorrenteAndOpenPopUp(nodoCorrente: NodoSessioneData){
        selectedNodo = nodoCorrente
        anySeatLeft = areThereAnySeatLeft()
        // apri popup
        openPopupAgenda = PopupAgenda.ScegliPartecipazione
    }

    /**
     * disablePartecipationMethod is evaluated here, once, so the alert keeps the running state the
     * meeting had when the alert data was built.
     */
    fun getAlertData(isDarkMode: Boolean): AlertModalitaPartecipazioneData{
        return AlertModalitaPartecipazioneData(
            sendInviteStatus = {
                sendInviteStatus(it)
            },
            disablePartecipationMethod = disablePartecipationMethod(),
            onDismiss = {
                openPopupAgenda = PopupAgenda.Chiuso
            },
            isDarkMode = isDarkMode,
            lezioneInPresenza = selectedNodo.meeting.lezione_in_presenza
        )
    }
    /**
     * Makes setup idempotent: recomposition or a second call won't start a second agenda setup.
     */
    private val runSetupAgendaOnce = RunOnce()
    fun setup(context: Context){
        runSetupAgendaOnce.call {
            launchIO {
                // Callbacks of the agenda (prenotazioni, istruttori, veicoli, capabilities) go to
                // the guide manager's HandlerAgendaEvents; then step 1) connessione: authenticate,
                // which runs checkConnection once signed in (AgendaViewModelAuthenticateAction).
                setupAgendaCoroutine(context)
            }
        }
    }

    /**
     * Only reports a problem while loading is still in progress; once the agenda has loaded, a
     * later error neither shows a popup nor changes the flag.
     */
    internal fun setConnectionProblemAndLoading(popUpContent: PopUpContent){
        if(this.agendaIsLoading){
            this.connectionProblem = popUpContent
            this.agendaIsLoading = false
        }
    }

    /**
     * When the classroom meeting data hasn't arrived yet, forces the Firebase connection online.
     */
    private fun checkAulaConnection(){
        viewModelScope.launch {
            if(fireBaseManagerAgenda.isMeetingLoaded().not()){
                fireBaseManagerAgenda.forceToOnline()
            }
        }
    }

    /**
     * Does nothing until the guide manager has been created.
     */
    private fun checkAgendaConnection(){
        fireBaseManagerAgendaGuide?.let {
            viewModelScope.launch {
                CheckAgendaConnectionAction(it).run()
            }
        }
    }

    /**
     * Watchdog: after 7 s it nudges both connections; if loading is still running it waits 5 s
     * more and reports a server-less error. At 12 s setConnectionProblemAndLoading checks the flag
     * again, so loading that finished between 7 s and 12 s gets no popup.
     */
    internal fun checkConnection(){
        viewModelScope.launch {
            delay(7000)
            LogManager.d("AGENDAVIEWMODEL", "checkConnection after 7000")
            checkAulaConnection()
            checkAgendaConnection()
            // aspetto 5000 millisecondi, dopodiché se l'agenda sta ancora caricando, setto il problema
            if(agendaIsLoading){
                delay(5000)
                LogManager.d("AGENDAVIEWMODEL", "checkConnection after 12000")
                setConnectionProblemAndLoading(PopUpContent.fromConnectionException(ServerLessModeException()))
            }
        }
    }

    /**
     * Turns any exception from the agenda action into a log entry and a connection popup, so a
     * failing authentication ends the loading state.
     */
    private suspend fun catchAgendaException(agendaCode: suspend () -> Unit){
        try {
            agendaCode()
        } catch (e: Exception){
            LogManager.e("catchAgendaException", e.toString())
            setConnectionProblemAndLoading(PopUpContent.fromConnectionException(e))
        }
    }

    // FUNZIONALITA AGENDA
    internal fun authenticate(){
        launchIO {
            agendaIsLoading = true
            checkConnectionWithUranus()
            catchAgendaException { AgendaViewModelAuthenticateAction(this@AgendaViewModel).run() }
        }
    }

    /**
     * Runs on Dispatchers.IO; succeeded is handed to ReAuthenticateAction, and a failure ends in
     * the connection popup only while the agenda is still loading.
     */
    internal fun reAuthenticate(succeeded: () -> Unit){
        LogManager.d("AGENDAVIEWMODEL", "reAuthenticate")
        viewModelScope.launch(Dispatchers.IO) {
            catchAgendaException { ReAuthenticateAction(this@AgendaViewModel, succeeded).run() }
        }
    }

    /**
     * observeOnce = false keeps the handler registered for every later change of the invite, not
     * only the first.
     */
    internal fun hasInvitedToRoom(){
        fireBaseManagerAgenda.hasInvitedToRoom(HasInvitedToRoomHandler(this), observeOnce = false)
    }

    /**
     * Agenda notifications are reset in every case, and the screen is always popped. Firebase
     * observers are closed and signed out only if the agenda was available.
     */
    fun signOutFromAula(){
        resettaNotificheAgenda()
        if(agendaDisponibile){
            fireBaseManagerAgenda.closeObserver()
            fireBaseManagerAgenda.signOutFromAula()

            fireBaseManagerAgendaGuide?.closeObserver()
            fireBaseManagerAgendaGuide?.signOutFromAgendaGuide()
        }
        popBackStack()
    }

    internal fun syncIstruttori( istruttori: Istruttori){
        LogManager.d("syncIstruttori: ", istruttori.istruttori.size.toString())
        agendaGuideCandidato.istruttori = istruttori

        handleDatiAgendaGuide()
    }

    internal fun syncVeicoli( veicoli: Veicoli){
        LogManager.d("syncVeicoli: ", veicoli.veicoli.size.toString())
        agendaGuideCandidato.veicoli = veicoli

        handleDatiAgendaGuide()
    }

    /**
     * Runs the sync in viewModelScope, so a call from a background callback still updates state on
     * the main dispatcher.
     */
    internal fun syncPrenotazioni( prenotazioni: Map<String, Prenotazione>){
        viewModelScope.launch {
            syncPrenotazioniCoroutine(prenotazioni)
        }
    }

    /**
     * True only for a positive free-seat count; 0 seats gives false.
     */
    private fun areThereAnySeatLeft() = this.selectedNodo.meeting.stato_meeting.posti_liberi > 0

    // ritorna se l'ultima prenotazione è andata a buon fine o no
    private fun lastReservationSuccess(nodiSessioneData: List<NodoSessioneData>): Boolean{
        if(this.selectedNodo.meeting.stato_invito == EMeetingResponse.AUTOSCUOLA.value){
            nodiSessioneData.firstOrNull{it.idSessione == this.selectedNodo.idSessione}?.let{
                this.anySeatLeft = areThereAnySeatLeft()
                if (it.meeting.stato_invito == EMeetingResponse.ONLINE.value) {
                    openPopupAgenda = PopupAgenda.Chiuso
                    return false
                }
            }
        }
        return true
    }

    /**
     * The conflict is computed before any write. Choosing Autoscuola or Online for a clashing
     * session only opens the conflict popup and sends nothing; any other choice is set locally,
     * sent to Firebase, and closes the popup.
     */
    internal fun sendInviteStatus(modalita: EMeetingResponse){
        LogManager.d("AgendaViewModel", "sendInviteStatus $modalita")
        this.nodoConflitto = nodiSessione.isParticipationConflict(selectedNodo)

        if(modalita.isAutoscuolaOrOnline() && this.nodoConflitto.isConflict) {
            openPopupAgenda = PopupAgenda.InConflitto
        } else {
            // setto il nuovo valore in locale
            this.selectedNodo.meeting.stato_invito = modalita.value
            fireBaseManagerAgenda.sendInviteStatus(modalita, selectedNodo.idSessione)
            openPopupAgenda = PopupAgenda.Chiuso
        }
        LogManager.d("AgendaViewModel", "sendInviteStatus openPopupAgenda $openPopupAgenda")
        this.statoInvito = modalita.value
    }

    /**
     * If the id is the conflicting node's, the user keeps the old session: its state is re-sent
     * and the new one goes back to INVITATO. Otherwise the pending statoInvito is confirmed on the
     * selected node and the old one goes back to INVITATO.
     */
    fun gestioneConflitto(idSessione: String){
        if(this.nodoConflitto.nodo.idSessione == idSessione){
            // mantengo lo stato del nodo in conflitto
            fireBaseManagerAgenda.sendInviteStatus(EMeetingResponse.fromInt(nodoConflitto.nodo.meeting.stato_invito), nodoConflitto.nodo.idSessione)
            // resetto il nuovo selezionato verso l'invitato
            fireBaseManagerAgenda.sendInviteStatus(EMeetingResponse.INVITATO, selectedNodo.idSessione)
        } else{
            // confermo lo stato scelto sul nodo selezionato
            fireBaseManagerAgenda.sendInviteStatus(EMeetingResponse.fromInt(statoInvito), selectedNodo.idSessione)
            // resetto il vecchio verso l'invitato
            fireBaseManagerAgenda.sendInviteStatus(EMeetingResponse.INVITATO, nodoConflitto.nodo.idSessione)
        }
        openPopupAgenda = PopupAgenda.Chiuso
    }

    // fun singola controlla se comando ha il meeting iniziato
    private fun checkMeetingIsStarted(nodo: NodoSessioneData) = nodo.meeting.stato_meeting.running_state == EMeetingIsRunning.INIZIATO.value

    /**
     * Returns true whenever the selected meeting's running state is not INIZIATO.
     */
    private fun disablePartecipationMethod(): Boolean{
        return this.selectedNodo.meeting.stato_meeting.running_state != EMeetingIsRunning.INIZIATO.value
    }


    // colori e testo del pulsante in base allo stato dell'invito
    fun getAllButtonColor(selectedNodo: NodoSessioneData, isDarkMode: Boolean): ButtonColorAgenda {
        val isRunning = checkMeetingIsStarted(selectedNodo)
        val currentState = EMeetingResponse.fromInt(selectedNodo.meeting.stato_invito)
        return when(currentState){
            EMeetingResponse.NOT_SET -> ButtonColorAgenda(
                textColor = if(isDarkMode) testoDark else bluePrincipale,
                backgroundColor = if(isDarkMode) componentiBg else bianco,
                borderColor = if(isDarkMode) buttonGreyColorDark else buttonGreyColor,
                buttonText = ""
            )
            EMeetingResponse.INVITATO -> ButtonColorAgenda(
                textColor = if(isDarkMode) testoDark else bluePrincipale,
                backgroundColor = if(isDarkMode) componentiBg else bianco,
                borderColor = if(isDarkMode) buttonGreyColorDark else buttonGreyColor,
                buttonText = "Conferma la presenza",
                buttonEnabled = true
            )
            EMeetingResponse.ONLINE -> ButtonColorAgenda(
                textColor = corretto,
                backgroundColor = corretto.copy(0.1f),
                borderColor = corretto,
                buttonText = if(isRunning.not()) "Online" else "In Corso",
                buttonEnabled = true
            )
            EMeetingResponse.AUTOSCUOLA -> ButtonColorAgenda(
                textColor = corretto,
                backgroundColor = corretto.copy(0.1f),
                borderColor = corretto,
                buttonText = if(isRunning.not()) "In autoscuola" else "In Corso",
                buttonEnabled = true
            )
            EMeetingResponse.NON_PARTECIPO -> ButtonColorAgenda(
                textColor = sbagliato,
                backgroundColor = sbagliato.copy(0.1f),
                borderColor = sbagliato,
                buttonText = if(isRunning.not()) "Non partecipo" else "In Corso",
                buttonEnabled = true
            )
            EMeetingResponse.SCADUTO ->ButtonColorAgenda(
                textColor = sbagliato,
                backgroundColor = sbagliato.copy(0.1f),
                borderColor = sbagliato,
                buttonText = "Scaduto"
            )
        }
    }


    /*  utility fun
    *
    * */
    private fun checkConnectionWithUranus(){
        // Runs in its own IO coroutine, so authenticate doesn't wait for it. If loading already
        // ended before the school answered, the photo request is sent here, because an earlier
        // request was skipped while isSGCDisponibile was still false.
        launchIO {
            try {
                agendaWithUranus.setUserIdentifier(sessionUserRetriever.candidatoLoggato)
                isSGCDisponibile = agendaWithUranus.isSchoolAvaiable()
                if(agendaIsLoading.not()){
                    LogManager.d("downloadInstructor", "agenda ha già finito di caricare, scarico le immagini")
                    sendDownloadCommand()
                }
            }catch (e: Exception){
                LogManager.e("checkConnectionWithUranus", e)
            }
        }
    }

    /**
     * With reminders disabled every category gets an empty list. AGENDA maps to the guide alarms,
     * and any other category, such as AULA, to the meeting alarms.
     */
    internal fun getAlarmForSchedule(categoriaNotifica: ECategoriaNotifica): List<AlarmDetails>{
        if(agendaSettingsSheetLogic.isReminderAgendaEnabled()){
            return if(categoriaNotifica == ECategoriaNotifica.AGENDA){
                appuntamentiGuide.alarmDetailsFutureList
            } else{
                appuntamentiMeeting.alarmDetailsFutureList
            }
        }
        return emptyList()
    }

    // serializza i download delle foto degli istruttori
    private val mutexDownloadPhoto = Mutex()

    /* richiedo al gestore SIGC
    *   di eseguire una richiesta di più istruttori alla volta
    *
    *   se l'oggetto è disponibile allora eseguo la chiamata
    * */
    internal fun sendDownloadCommand() {
        // Needs both conditions; otherwise the flag stays unchanged and no download is requested.
        if(isSGCDisponibile && agendaGuideCandidato.capabilities.condividiIstruttore) {
            this.executeDownloadInstructorsImage = true
        }
    }

    /**
     * The mutex makes a second download batch wait until the first one ends; the wrapper traces
     * exceptions under the download tag.
     */
    private suspend fun downloadInstructorsQueue(instructorList: List<Int>){
        mutexDownloadPhoto.withLock {
            CodeUtils.traceAnyException("downloadInstructor"){
                DownloadInstructorsQueueAction(this@AgendaViewModel, instructorList).run()
            }
        }
    }

    /**
     * Clearing the flag first keeps the screen from starting this again while the download is
     * running.
     */
    fun downloadInstructorsImage() {
        this.executeDownloadInstructorsImage = false
        LogManager.d("Agenda", "downloadInstructorsImage")

        // query di instruttori distinti utilizzati nelle prenotazioni di guida
        val prenotazioni = agendaGuideCandidato.prenotazioni
        // One entry per instructor: bookings with instructors 3, 5 and 3 give the queue [3, 5].
        val filtered = prenotazioni.map {
            it.prenotazione.id_istr
        }.distinct()

        launchIO {
            downloadInstructorsQueue(filtered)
        }
    }

    internal fun getIstructorImg(idInstructor: Int): Bitmap? {
        return agendaWithUranus.getCachedInstructorImg(idInstructor)
    }

    /**
     * Recomputes the whole guide list in an IO coroutine; each sync callback starts one of these.
     */
    internal fun handleDatiAgendaGuide() = launchIO {
        appuntamentiGuide = agendaGuideCandidato.getAppuntamentiGuide()
    }

    fun isAppuntamentiGuideNotEmpty(): Boolean{
        return appuntamentiGuide.isAppuntamentiGuideNotEmpty()
    }

    /**
     * If the selected session is in the new data and the local choice was Autoscuola while the
     * server reports Online, the booking fell back to online: the seat popup opens, and the local
     * node is set to Online with 0 seats. Otherwise the server's invite state and seats are copied
     * into the selected node.
     */
    internal fun handleAgendaMeeting(nodiSessioneData: List<NodoSessioneData>) = viewModelScope.launch{
        if(selectedNodo.idSessione.isNotEmpty()){
            val response = nodiSessioneData.firstOrNull{ it.idSessione == this@AgendaViewModel.selectedNodo.idSessione}
            response?.let{
                // vuol dire che c'è stato un problema di prenotazione
                if (selectedNodo.meeting.stato_invito == EMeetingResponse.AUTOSCUOLA.value){
                    this@AgendaViewModel.anySeatLeft = areThereAnySeatLeft()

                    if (it.meeting.stato_invito == EMeetingResponse.ONLINE.value) {
                        // Chiuso is overwritten at once by PostiEsauriti in the same coroutine, so
                        // PostiEsauriti is the state the screen sees.
                        this@AgendaViewModel.openPopupAgenda = PopupAgenda.Chiuso
                        openPopupAgenda = PopupAgenda.PostiEsauriti

                        // vuol dire che ho risposto sul nodo sbagliato
                        // resetto lo stato
                        this@AgendaViewModel.selectedNodo.meeting.stato_invito = EMeetingResponse.ONLINE.value
                        this@AgendaViewModel.selectedNodo.meeting.stato_meeting.posti_liberi = 0
                    }
                } else{
                    selectedNodo.meeting.stato_invito = it.meeting.stato_invito
                    selectedNodo.meeting.stato_meeting.posti_liberi = it.meeting.stato_meeting.posti_liberi
                    anySeatLeft = areThereAnySeatLeft()
                }
            }
        }

        // ordino i nodi sessione e salvo
        nodiSessione = ListaNodiSessioni(nodiSessioneData.sortedWith(NodoSessioneDataComparator()))

        // The node list is saved before the AULA reminders are rescheduled, because
        // HandleAgendaMeetingLoadAction runs after it.
        agendaRemindersManager.executeSchedule(ECategoriaNotifica.AULA){
            HandleAgendaMeetingLoadAction(this@AgendaViewModel).run()
        }
    }

    /**
     * Ends the loading state before the meeting list is built; from here on connection errors no
     * longer raise the popup.
     */
    internal fun loadAppuntamenti() = viewModelScope.launch {
        this@AgendaViewModel.agendaIsLoading = false
        appuntamentiMeeting = nodiSessione.getListaAppuntamenti(serverDelta)
    }

    /**
     * Formats a timestamp with DateUtils using an offset of 0.
     */
    fun convertData(dateString: Long): DataOraAppuntamentoFormattata {
        return DateUtils().setDateTimestamp(dateString, 0)
    }

    private var serverDelta: Long = 0L

    /**
     * Runs in its own IO coroutine, so signOutFromAula pops the screen without waiting for it.
     */
    private fun resettaNotificheAgenda(){
        launchIO { ResettaNotificheAgendaAction().run() }
    }
}

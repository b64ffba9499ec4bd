/*
 * Drives the agenda screen, which combines school meetings and driving lessons into Compose state
 * that the UI observes. onAppearing wires the repository and reminder callbacks, loads the
 * settings and, only for a user connected to a school, requests both lists. Results come back
 * through handleAgendaMeeting and handleDatiAgendaGuide, which set the view state and wrap each
 * list update in a reminder reschedule. The openPopupAgenda state carries the meeting the user is
 * answering through participation choice, conflict detection and conflict resolution.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.codeutils.extensions.launchWithCatch
import com.bririvia.sidaquizapp.main.agenda.AgendaRemindersManager
import com.bririvia.sidaquizapp.main.agenda.SPopupAgenda
import com.bririvia.sidaquizapp.main.agenda.agendav2.common.SAgendaViewState
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.IRealtimeDrivingRepository
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.SyncAgendaGuideCandidato
import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.IMeetingRepository
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheetLogic
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaGuideCandidato
import com.bririvia.sidaquizapp.main.agenda.utils.HandlerAgendaEvents
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiGuide
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiMeeting
import com.bririvia.sidaquizapp.main.agenda.utils.MeetingConflictData
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class AgendaViewModelExNovo @Inject constructor(
    private val meetingRepository: IMeetingRepository,
    private val drivingRepository: IRealtimeDrivingRepository,
    private val sessionUserRetriever: SessionUserRetriever,
    private val agendaRemindersManager: AgendaRemindersManager,
    val agendaSettingsSheetLogic: AgendaSettingsSheetLogic,
) : ViewModel() {

    /**
     * Guards the setup in onAppearing, so appearing again does not register callbacks or request
     * lists a second time.
     */
    private val runSetupAgendaOnce = RunOnce()
    /**
     * Set during setup; it decides whether lists are requested and whether signOutFromAula signs
     * out of the meeting repository.
     */
    private var isConnectedWithSchool = false

    /**
     * Moves from NotInitialized to Loading, ShowAppointments or ErrorPopup; once ShowAppointments
     * is reached, later connection failures no longer replace it.
     */
    var agendaViewState: SAgendaViewState by mutableStateOf(SAgendaViewState.NotInitialized)

    var appuntamentiMeeting: ListaAppuntamentiMeeting by mutableStateOf(ListaAppuntamentiMeeting())

    var openPopupAgenda: SPopupAgenda by mutableStateOf(SPopupAgenda.Close)

    var appuntamentiGuide: ListaAppuntamentiGuide by mutableStateOf(ListaAppuntamentiGuide())

    /**
     * Raised by sendDownloadCommand and cleared at the start of downloadInstructorsImage, so each
     * raise is consumed by one download request.
     */
    var executeDownloadInstructorsImage: Boolean by mutableStateOf(false)

    fun onAppearing() {
        runSetupAgendaOnce.call {
            // Any exception thrown during setup ends in onFailedConnection(null), which shows the
            // generic connection error popup.
            viewModelScope.launchWithCatch(
                context = Dispatchers.IO,
                onError = {
                    onFailedConnection(null)
                }
            )
            {
                // The callbacks are registered before any list is requested, so reminders,
                // permission changes and failures caused by the requests find their handlers.
                agendaRemindersManager.getAlarmForSchedule = ::getAlarmForSchedule
                agendaSettingsSheetLogic.onPermissionChange = ::scheduleReminder
                meetingRepository.setOnFailedConnection(::onFailedConnection)

                //PARTE GUIDE
                drivingRepository.setHandlerAgenda(HandlerAgendaEvents(syncAppointments = ::handleDatiAgendaGuide, onFailedConnection = ::onFailedConnection))
                // Settings are loaded before the lists arrive because getAlarmForSchedule reads
                // the reminder flag from them.
                agendaSettingsSheetLogic.loadSettingsSync()
                isConnectedWithSchool = sessionUserRetriever.connessoAllAutoscuola()
                // Without a school connection nothing is requested and the view state stays
                // NotInitialized.
                if (isConnectedWithSchool) {
                    agendaViewState = SAgendaViewState.Loading
                    meetingRepository.getMeetings(::handleAgendaMeeting)
                    drivingRepository.getAppuntamentiAgendaGuide()
                }
            }

        }
    }

    /**
     * Invoked through onPermissionChange when the reminder setting is toggled.
     */
    private fun scheduleReminder(checked: Boolean) {
        viewModelScope.launchWithCatch {
            agendaRemindersManager.executeScheduleOnSettingChange(checked)
        }
    }

    fun onFailedConnection(exception: Exception?) {
        LogManager.d("AGENDAVIEWMODEL","onFailedConnection $exception")
        // A ConnectException gets a popup built from that exception; any other exception, and
        // null, gets the generic error.
        if (exception is ConnectException) {
           return setConnectionProblemAndLoading(PopUpContent.fromConnectionException(exception))
        } else {
            return setConnectionProblemAndLoading(PopUpContent.generateConnectionError())
        }
    }

    private fun setConnectionProblemAndLoading(popUpContent: PopUpContent) {
        // With appointments already on screen, the failure is only logged so the loaded lists stay
        // visible.
        if (agendaViewState != SAgendaViewState.ShowAppointments) {
            agendaViewState = SAgendaViewState.ErrorPopup(popUpContent)
        }else{
            LogManager.e("AGENDAVIEWMODEL","setConnectionProblemAndLoading appointmentAlreadyShow $popUpContent")
        }
    }

//PARTE MEETING/AGENDA
    // As for the driving lessons: the meeting reminders are cancelled, the list updated and the
    // reminders of the confirmed meetings scheduled again.
    private fun handleAgendaMeeting(meetingNodes: ListaAppuntamentiMeeting) =
        viewModelScope.launchIO {
            agendaRemindersManager.executeSchedule(ECategoriaNotifica.AULA) { setMeetings(meetingNodes) }
        }

    /**
     * After replacing the list, onSelectedMeeting runs synchronously: an open participation popup
     * is rebuilt from the new data for the same session, or closed if that session is gone.
     */
    private fun setMeetings(meetingNodes: ListaAppuntamentiMeeting) =
        viewModelScope.launchWithCatch  {
            agendaViewState = SAgendaViewState.ShowAppointments
            appuntamentiMeeting = meetingNodes
            onSelectedMeeting(false) {
                setNodoCorrenteAndOpenPopUp(it)
            }
        }

    fun signOutFromAula(popback: () -> Unit) {
        if (isConnectedWithSchool) {
            meetingRepository.signOut()
        }
        drivingRepository.signOut()
        popback()
    }

    /**
     * Opens the participation popup only when the meeting list has data for sessionId; otherwise
     * any popup is closed.
     */
    fun setNodoCorrenteAndOpenPopUp(sessionId: String) {

        val partecipationData = appuntamentiMeeting.getPartecipationData(sessionId)
        if (partecipationData != null) {
            openPopupAgenda =
                SPopupAgenda.ChooseParticipation(partecipationData)
        } else {
            closePopup()
        }
    }

    /**
     * Returns no alarms while agenda reminders are disabled; AGENDA selects the driving lessons
     * list and every other category, such as AULA, the meetings list.
     */
    private fun getAlarmForSchedule(categoriaNotifica: ECategoriaNotifica): List<AlarmDetails> =
        if (!agendaSettingsSheetLogic.isReminderAgendaEnabled()) {
            emptyList()
        } else {
            if (categoriaNotifica == ECategoriaNotifica.AGENDA) {
                appuntamentiGuide.alarmDetailsFutureList
            } else {
                appuntamentiMeeting.alarmDetailsFutureList
            }
        }

    private fun getEventuallyConflictingMeeting(
        selectedSessionId: String,
        meetingResponse: EMeetingResponse
    ): MeetingConflictData? {
        // Only responses for which isAutoscuolaOrOnline holds can conflict; other responses skip
        // the check.
        if (!meetingResponse.isAutoscuolaOrOnline()) {
            return null
        }
        return appuntamentiMeeting.findConflictMeetingWithSelected(selectedSessionId, meetingResponse)
    }

    /**
     * A detected conflict opens the conflict popup instead of sending; without one the response is
     * sent and the popup closed.
     */
    fun sendInviteStatus(meetingResponse: EMeetingResponse) {
        onSelectedMeeting {
            val eventuallyConflictingMeeting =
                getEventuallyConflictingMeeting(it, meetingResponse)
            if (eventuallyConflictingMeeting != null) {
                openPopupAgenda =
                    SPopupAgenda.ConflictingMeeting(
                        eventuallyConflictingMeeting
                    )
            } else {
                meetingRepository.sendMeetingInvitation(it, meetingResponse)
                openPopupAgenda = SPopupAgenda.Close
            }
        }
    }

    /**
     * Does nothing unless a participation popup is open with a non-empty session id; by default
     * the action runs in a coroutine on viewModelScope.
     */
    private fun onSelectedMeeting(actionAsync: Boolean = true, action: (sessionId: String) -> Unit) {
        if (openPopupAgenda !is SPopupAgenda.ChooseParticipation) return
        val sessionId = (openPopupAgenda as SPopupAgenda.ChooseParticipation).alertMeetingData.sessionId
        if (sessionId.isNotEmpty()) {
            if (actionAsync) {
                viewModelScope.launch {
                    action(sessionId)
                }
                return
            }
            return action(sessionId)
        }
    }

    /**
     * Resolves the conflict popup by the chosen id. Choosing the conflicted meeting resends its
     * own current inviteStatus and sets the selected meeting to INVITATO; any other id sends the
     * originally chosen response for the selected meeting and sets the conflicted one to INVITATO.
     * The accepted meeting is always sent first.
     */
    fun handleConflict(idSessione: String) {
        viewModelScope.launchWithCatch  {
            if (openPopupAgenda is SPopupAgenda.ConflictingMeeting) {
                val conflictAppointments =
                    (openPopupAgenda as SPopupAgenda.ConflictingMeeting).meetingConflictData
                val targetConflictAppointment = conflictAppointments.conflictedMeeting.idSessione == idSessione
                val conflictAppointmentToAccept =
                    if (targetConflictAppointment) conflictAppointments.conflictedMeeting else conflictAppointments.selectedMeeting
                val conflictAppointmentToRefuse =
                    if (targetConflictAppointment) conflictAppointments.selectedMeeting else conflictAppointments.conflictedMeeting
                meetingRepository.sendMeetingInvitation(
                    conflictAppointmentToAccept.idSessione,
                    if (targetConflictAppointment) conflictAppointmentToAccept.meeting.inviteStatus else conflictAppointments.responseInvitation
                )
                meetingRepository.sendMeetingInvitation(
                    conflictAppointmentToRefuse.idSessione,
                    EMeetingResponse.INVITATO
                )
                closePopup()
            }
        }
    }

    fun closePopup() {
        openPopupAgenda = SPopupAgenda.Close
    }

    //PARTE GUIDE
    private fun setAppointments(agendaGuideCandidato: AgendaGuideCandidato) =
        viewModelScope.launchIO {
            appuntamentiGuide = agendaGuideCandidato.getAppuntamentiGuide()
        }

    /**
     * New bookings show the appointments, may request instructor photos and replace the list
     * inside a reminder reschedule for AGENDA; without new bookings the list is replaced without
     * rescheduling.
     */
    private fun handleDatiAgendaGuide(syncAgendaGuideCandidato: SyncAgendaGuideCandidato) {
        viewModelScope.launchIO {
            if (syncAgendaGuideCandidato.updatedPrenotazioni) {
                agendaViewState = SAgendaViewState.ShowAppointments
                sendDownloadCommand()
                agendaRemindersManager.executeSchedule(ECategoriaNotifica.AGENDA) {
                    setAppointments(syncAgendaGuideCandidato.agendaGuideCandidato)
                }
            } else {
                setAppointments(syncAgendaGuideCandidato.agendaGuideCandidato)

            }
            // Changed capabilities also request photos; when both flags are set
            // sendDownloadCommand runs twice, which only sets the same flag again.
            if (syncAgendaGuideCandidato.updatedCapabilities) {
                sendDownloadCommand()
            }
        }
    }

    private fun sendDownloadCommand() {
        // The flag is raised only when the repository reports that profile pictures can be
        // downloaded.
        if (drivingRepository.isDownloadProfilePicAvailable())
            executeDownloadInstructorsImage = true
    }

    /**
     * Serializes photo downloads so overlapping downloadInstructorsImage calls run one after
     * another instead of concurrently.
     */
    private val mutexDownloadPhoto = Mutex()
    private suspend fun downloadInstructorsQueue() {
        mutexDownloadPhoto.withLock {
            drivingRepository.downloadInstructorsProfilePic()
        }
    }

    fun downloadInstructorsImage() = viewModelScope.launchIO {
        // Cleared before downloading, so a new command raised during the download sets the flag
        // again and is not lost.
        executeDownloadInstructorsImage = false
        LogManager.d("Agenda", "downloadInstructorsImage")
        downloadInstructorsQueue()
    }
}

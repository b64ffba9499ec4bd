/*
 * Contract for a meeting source: register a connection-failure callback, receive meeting lists
 * through a callback, answer a session invitation, and reconnect or sign out.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.meetings

import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiMeeting
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse

interface IMeetingRepository {
    fun setOnFailedConnection(onFailedConnection: (Exception?) -> Unit)
    fun getMeetings(handleAgendaMeeting: (ListaAppuntamentiMeeting) -> Unit)
    fun sendMeetingInvitation(sessionId: String, meetingResponse: EMeetingResponse)
    fun forceReconnection()
    fun signOut()
}

/*
 * Declares the agenda's driving repository: loading driving appointments, setting an events
 * handler, reconnecting, signing out and downloading instructor profile pictures.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.bririvia.sidaquizapp.main.agenda.utils.HandlerAgendaEvents

interface IRealtimeDrivingRepository {
    suspend fun getAppuntamentiAgendaGuide()
    fun setHandlerAgenda(handlerAgenda: HandlerAgendaEvents)
    fun forceReconnection()
    fun signOut()
    suspend fun downloadInstructorsProfilePic()
    fun isDownloadProfilePicAvailable(): Boolean
}

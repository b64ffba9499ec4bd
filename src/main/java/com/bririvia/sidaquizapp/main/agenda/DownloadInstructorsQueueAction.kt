/*
 * Asks model.agendaWithUranus to download the given instructor ids. Only when that call returns
 * true does it log the event and reload the guide data through handleDatiAgendaGuide.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.shared.logger.LogManager

internal class DownloadInstructorsQueueAction(
    private val model: AgendaViewModel,
    private val istructorList: List<Int>,
) {
    suspend fun run() {
        val agendaWithUranus = model.agendaWithUranus
        val wasCalled = agendaWithUranus.downloadInstructor(istructorList)
        // When downloadInstructor returns false, the guide data is not reloaded and no log line is
        // written.
        if (wasCalled) {
            LogManager.d("downloadInstructor", "downloadSomething, refresh view")
            model.handleDatiAgendaGuide()
        }
    }
}

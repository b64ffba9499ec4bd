/*
 * Turns the booking map into a list with numeric ids, newest orario first, then requests a
 * download, clears the loading flag and schedules the agenda reminders.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotazione
import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneConId
import com.bririvia.sidaquizapp.shared.logger.LogManager

internal suspend fun AgendaViewModel.syncPrenotazioniCoroutine(prenotazioni: Map<String, Prenotazione>) {
    LogManager.d("syncPrenotazioni: ", prenotazioni.size.toString())
    agendaGuideCandidato.prenotazioni = prenotazioni.map {
        // A key that is not numeric gets id 0, so "x" and "y" both become 0.
        PrenotazioneConId(it.key.toIntOrNull() ?: 0, it.value)
    }.toMutableList().apply{
        if (this.size > 1) this.sortByDescending { it -> it.prenotazione.orario } }

    sendDownloadCommand()
    agendaIsLoading = false
    agendaRemindersManager.executeSchedule(
        ECategoriaNotifica.AGENDA,
        ::handleDatiAgendaGuide
    )
}

/*
 * Adapts AgendaViewModel.syncPrenotazioni to a function over a map of bookings keyed by string,
 * forwarding each map unchanged.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.Prenotazione

internal class SetupSyncPrenotazioniFunction(
    private val receiver: AgendaViewModel,
) : Function1<Map<String, Prenotazione>, Unit> {
    override operator fun invoke(p1: Map<String, Prenotazione>) = (receiver::syncPrenotazioni)(p1)
}

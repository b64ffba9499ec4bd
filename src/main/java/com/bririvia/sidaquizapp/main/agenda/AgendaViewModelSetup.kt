/*
 * Prepares the agenda screen in a fixed order: it reads the logged-in candidate, builds the guide
 * manager, waits for settings, checks that the user is linked to the driving school, loads both
 * Firebase instances, installs the event handler, then authenticates.
 */
package com.bririvia.sidaquizapp.main.agenda

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.bririvia.sidaquizapp.firebase.FirebaseManagerAgendaGuide
import com.bririvia.sidaquizapp.main.agenda.utils.HandlerAgendaEvents

import kotlinx.coroutines.launch

internal suspend fun AgendaViewModel.setupAgendaCoroutine(context: Context) {
    // A new exact-reminder action is launched in viewModelScope each time the permission changes.
    agendaSettingsSheetLogic.onPermissionChange = { viewModelScope.launch { SetupExactReminderAction(this@setupAgendaCoroutine, it).run() } }

    candidato = sessionUserRetriever.candidatoLoggato
    fireBaseManagerAgendaGuide = FirebaseManagerAgendaGuide(candidato, tokenAPI)

    // join suspends until the settings have finished loading, so the later steps run after them.
    agendaSettingsSheetLogic.loadSettings().join()

    agendaDisponibile = sessionUserRetriever.connessoAllAutoscuola()
    // If the user is not linked to the driving school, setup ends here and no Firebase work or
    // authentication happens.
    if (!agendaDisponibile) return

    // If retrieval fails, navigation goes back and setup stops there.
    if (!fireBaseManagerAgenda.retriveAulaInstance(context, SetupReAuthenticateFunction(this))) {
        popBackStack()
        return
    }
    // The !! relies on the manager created above.
    if (!fireBaseManagerAgendaGuide!!.retriveAgendaGuidaInstance(context)) {
        popBackStack()
        return
    }
    fireBaseManagerAgendaGuide?.setHandlerAgenda(
         HandlerAgendaEvents(
            SetupSyncPrenotazioniFunction(this),
            ::syncIstruttori,
            ::syncVeicoli,
            ::syncCapabilities
        )
    )

    // This is reached only after both instances were retrieved and the handler was set.
    authenticate()
}

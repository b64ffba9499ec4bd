package com.bririvia.sidaquizapp.main.mainactivity.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Esegue la correzione del sistema operativo: ricrea le istanze con creaIstanzeDbWeb
 * e poi esegue logout e login del candidato.
 */
internal suspend fun com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel.eseguiCorrezioneSistemaOperativo() {
    // The instances are recreated first, so the logout and login below run against the new ones.
    inizializzazioneApp.creaIstanzeDbWeb(backupDBEseguito = true)
    // Logout comes before login, and both run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        sessionUserRetriever.logout()
        sessionUserRetriever.login()
    }
}

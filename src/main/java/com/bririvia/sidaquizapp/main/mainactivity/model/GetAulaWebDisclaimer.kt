package com.bririvia.sidaquizapp.main.mainactivity.model

/**
 * Se il candidato è connesso all'autoscuola, legge dalle impostazioni se
 * visualizzare il disclaimer di AulaWeb.
 */
internal suspend fun com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel.getAulaWebDisclaimer() {
    // When the candidate is not connected, showAulaDisclaimer keeps its previous value.
    if (sessionUserRetriever.connessoAllAutoscuola()) {
        showAulaDisclaimer = appSettingDao.getAulaWebDisclaimerStatus()
    }
}

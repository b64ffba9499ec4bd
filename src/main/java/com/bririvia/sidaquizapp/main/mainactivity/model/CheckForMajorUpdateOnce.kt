/*
 * Asks a ListatoService, built anew on each call, whether the session's current listato needs a
 * major update and, if it answers true, raises the view model's major-update alert for it, all
 * inside traceAnyException tagged checkForMajorUpdate.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

/**
 * Controlla se il listato è da aggiornare subito e, in caso, mostra un
 * messaggio al candidato.
 */
internal suspend fun com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel.checkForMajorUpdateListato() {
    com.bririvia.sidaquizapp.codeutils.CodeUtils.traceAnyException(
        "checkForMajorUpdate"
    ) {
        // Read once, so the check and the alert both use the same listato value.
        val listatoCorrente: com.bririvia.sidaquizapp.database.entity.Listato =
            sessionUserRetriever.listatoCorrente
        if (com.bririvia.sidaquizapp.shared.ListatoService(
                sessionUserRetriever = sessionUserRetriever,
                retrofitMobileMgr = retrofitMobileMgr
            ).checkForMajorUpdate(
                listato = listatoCorrente
            )
        ) {
            setMajorUpdateAlert(
                listatoCorrente
            )
        }
    }
}

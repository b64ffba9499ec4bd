/*
 * Prepares the aula session by giving fireBaseManager the logged-in candidate, opening the session
 * if its code is valid or otherwise checking for an existing one, and then checking the
 * connection.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode

suspend fun AulaInterattivaViewModel.setupSessionCheck(sessionCode: SessionCode) {
    fireBaseManager.candidato = candidatoLoggato
    if (sessionCode.isValid()) {
        val job = openAula(sessionCode.idSessione)
        // Joining the job ensures that checkConnection runs only after opening the aula has
        // finished.
        job.join()
    } else {
        checkIfSessioneExist_SCOPED()
    }
    checkConnection()
}

/*
 * Tears down this client's side of an aula session by clearing aula notifications and popups,
 * forgetting the stored session unless it already ended, and then disconnecting this terminal.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode

fun AulaInterattivaViewModel.disconnectFromAulaSession() {
    resettaNotificheAula()
    closePopups()

    // If the session is closed or the lesson is finished, the stored id and the session code are
    // left as they are.
    if (!nodoSessioneData.isSessioneClosedOrLessonFinished()) {
        RepositoryQuizApp.appSettingDbManager.insertIdSessione("")
        sessionCode = SessionCode()
    }

    // The terminal key comes from the current session node, which the reset above does not
    // replace.
    fireBaseManager.disconnectFromAula(nodoSessioneData.terminaliConnessi.keyTerminale)
}

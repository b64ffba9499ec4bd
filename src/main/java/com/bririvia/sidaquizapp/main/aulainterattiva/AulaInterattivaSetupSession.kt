/*
 * Sets up a classroom session: it turns the session ID into a code, replacing an invalid one with
 * a default SessionCode, obtains the classroom instance, then runs the session check; any
 * exception is only logged.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import android.content.Context
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.FirebaseSessionBuilder
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode
import com.bririvia.sidaquizapp.shared.logger.LogManager

internal suspend fun AulaInterattivaViewModel.setupSession(idSessione: String, context: Context) {
    val code = FirebaseSessionBuilder().createSessionCodeAulaFromSessionID(idSessione).let {
        when (it.isValid()) {
            true -> it
            else -> SessionCode()
        }
    }
    try {
        if (!fireBaseManager.retriveAulaInstance(
                context,
                ReAuthenticateRef(this)
            )
        ) {
            // With no instance, go back without running the check.
            popBackStack()
            return
        }

        catchAgendaException { setupSessionCheck(code) }
    } catch (e: Exception) {
        LogManager.d("setup", "$e")
    }
}

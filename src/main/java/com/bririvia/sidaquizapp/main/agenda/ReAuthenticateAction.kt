/*
 * Fetches an access token for the interactive classroom and uses it to authenticate the agenda
 * Firebase manager. A successful auth callback runs the succeeded lambda. A failed one builds a
 * connection-problem popup from a ServerLessModeException and sets it on the view model. If the
 * token request itself reports no success, nothing follows: no auth attempt, no callback and no
 * popup.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.shared.logger.LogManager

internal class ReAuthenticateAction(
    private val model: AgendaViewModel,
    private val succeeded: () -> Unit,
) {
    suspend fun run() {
        val res = model.tokenAPI.getTokenAulaInterattiva()
        if (res.success) {
            val tokenTotem = res.accessToken
            val firebase = model.fireBaseManagerAgenda
            firebase.authenticate(tokenTotem) { authResult ->
                if (authResult.isSuccessful) {
                    LogManager.d("AGENDAVIEWMODEL", "reAuthenticate succeeded")
                    succeeded()
                } else {
                    LogManager.d("AGENDAVIEWMODEL", "reAuthenticate failed")
                    // The failure reason in authResult is not used. Every failed auth is reported
                    // as the same serverless-mode exception.
                    val exception = ServerLessModeException()
                    val connectionFailed = PopUpContent.fromConnectionException(exception)
                    model.setConnectionProblemAndLoading(connectionFailed)
                }
            }
        }
    }
}

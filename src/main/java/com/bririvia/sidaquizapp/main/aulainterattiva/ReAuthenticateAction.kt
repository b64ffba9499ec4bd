/*
 * Re-authenticates the aula connection by fetching an aula token and handing its access token to
 * fireBaseManager; succeeded is called only when that authentication reports success. A failed
 * token fetch or a failed authentication sets the connection-problem and loading state with a
 * popup built from ServerLessModeException, and succeeded is not called.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.shared.logger.LogManager

suspend fun AulaInterattivaViewModel.reAuthenticateAction(succeeded: () -> Unit) {
    val tokenDelta = tokenAPI.getTokenAulaInterattiva()
    if (tokenDelta.success) {
        fireBaseManager.authenticate(tokenDelta.accessToken) {
            if (it.isSuccessful) {
                LogManager.d("AulaViewModel", "reAuthenticate succeeded")
                succeeded()
            } else {
                LogManager.d("AulaViewModel", "reAuthenticate failed")
                setConnectionProblemAndLoading(
                    PopUpContent.fromConnectionException(
                        ServerLessModeException()
                    )
                )
            }
        }

    } else {
        setConnectionProblemAndLoading(PopUpContent.fromConnectionException(ServerLessModeException()))
    }
}

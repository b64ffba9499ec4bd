/*
 * Drives a mandatory-update prompt from remote config. checkMandatoryUpdate throws
 * ForceUpdateException when the remote flag is on, so a caller can then call showMandatoryUpdate
 * to build the dialog data and set showforceUpdateData. The dialog's action sets openPlaystore to
 * IsOpened, and openPlaystoreForUpdate moves it to AlreadyOpened and runs the supplied store
 * launch.
 */
package com.bririvia.sidaquizapp.splash.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.quizappmodelclass.ForceUpdateException

class ForceUpdateManager {

    var showforceUpdateData by mutableStateOf(false)
    /**
     * Compose state, so each assignment recomposes its readers; the dialog action sets IsOpened,
     * and openPlaystoreForUpdate sets AlreadyOpened.
     */
    var openPlaystore by mutableStateOf(PlaystoreState.NotOpenedYet)
    var forceUpdateDataInfo: ErrorMessageData = ErrorMessageData()

    fun checkMandatoryUpdate() {
        if (FirebaseRemoteService.forceUpdateEnable()) {
            throw ForceUpdateException()
        }
    }

    fun showMandatoryUpdate() {

        forceUpdateDataInfo = ErrorMessageData(
            message = FirebaseRemoteService.forceUpdateMessage,
            onAction = { openPlaystore = PlaystoreState.IsOpened }
        )
        showforceUpdateData = true

    }

    suspend fun openPlaystoreForUpdate(
        intentMethod: () -> Unit
    ) {

        openPlaystore = PlaystoreState.AlreadyOpened
        // Hide the dialog if opening the store fails
        val success: Boolean = CodeUtils.traceAnyException("openPlaystoreForUpdate") { intentMethod() }
        if (!success) showforceUpdateData = false
    }

}

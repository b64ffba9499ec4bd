/*
 * Deletes the messaging registration token synchronously and, on success, clears the stored token
 * and asks for a fresh one. deleteToken blocks on Tasks.await, which throws on the main thread, so
 * it has to be called from a background thread. Any exception, including one thrown by a failed or
 * cancelled task, is caught and logged.
 */
package com.bririvia.sidaquizapp.firebase.registrationtoken

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.shared.logger.LogManager

class DeleteTokenManager(private val settingsUtil: SettingsUtil = SettingsUtil()) {
    fun deleteToken() {
        try{
            val task = FirebaseMessaging.getInstance().deleteToken()
            //by calling await, we block until the task has completed
            Tasks.await(task)
            // This is reached only if await returned without throwing.
            onCompleteDeleteToken(task)
        }
        catch (e: Exception){LogManager.e(TAG, "DeleteTokenManager: $e")}
    }
    private fun onCompleteDeleteToken(response: Task<Void>) {
        CodeUtils.traceAnyExceptionMain(tag = "onCompleteDeleteToken"){
            LogManager.d("onCompleteDeleteToken", response.exception?.message.toString())
            if (response.isSuccessful) {
                LogManager.d("onCompleteDeleteToken", "success")
                // The stored token is cleared before the new token is requested.
                settingsUtil.deleteTokenFromDb()
                getPushNotificationToken()
            } else {
                LogManager.d("onCompleteDeleteToken", "failure")
            }
        }
    }

    private fun getPushNotificationToken() {
        // The fetched token value is not used here; only a failure is logged.
        FirebaseMessaging.getInstance().token.addOnFailureListener {
            LogManager.e("getPushNotificationToken", "Failure: $it")
        }
    }
    companion object {
        private const val TAG: String = "DeleteTokenManager"
    }
}

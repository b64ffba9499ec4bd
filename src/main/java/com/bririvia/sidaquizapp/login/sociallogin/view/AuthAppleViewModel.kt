/*
 * Turns the result returned by the Apple sign-in web activity into a call on one of the
 * SignInResult callbacks. Its single method keeps no state beyond the log tag, and each result
 * leads to exactly one callback invocation.
 */
package com.bririvia.sidaquizapp.login.sociallogin.view

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.shared.logger.LogManager

class AuthAppleViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "AppleAuthProcedure"

    fun signInApple(activityResult: ActivityResult, signInResult: SignInResult) {
        val data = activityResult.data
        // A null Intent counts as a cancellation whatever the result code, and it is reported with
        // the "annullata" message.
        if (data != null) {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Missing extras become empty strings, so success is still reported when email or
                // id_token is absent.
                val email = data.getStringExtra("email") ?: ""
                val idToken = data.getStringExtra("id_token") ?: ""
                val isEmailPrivate = data.getBooleanExtra("isEmailPrivate", false)
                signInResult.onSuccessResult.invoke(SocialLoginData(ECredentialsType.APPLE, email, idToken, isEmailPrivate))
            } else if(activityResult.resultCode == Activity.RESULT_CANCELED) {
                LogManager.e(TAG, "Autenticazione fallita")
                // On RESULT_CANCELED the activity may supply an "error" extra; when it is absent,
                // the generic message is used.
                val error = data.getStringExtra("error")
                signInResult.onFailureResult.invoke(Exception(error ?: "Autenticazione fallita"))
            } else {
                LogManager.e(TAG, "Autenticazione fallita")
                signInResult.onFailureResult.invoke(Exception("Autenticazione fallita"))
            }
        } else {
            LogManager.e(TAG, "Autenticazione annullata")
            signInResult.onFailureResult.invoke(Exception("Autenticazione con Apple annullata"))
        }
    }
}

package com.bririvia.sidaquizapp.login.sociallogin.model

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthCredential
import com.bririvia.sidaquizapp.codeutils.extractSubjectFromJWT
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

/**
 * This class contain the data returned by various social signiin
 */
data class SocialLoginData(
    // the type of social login
    var socialType: ECredentialsType = ECredentialsType.NOT_SET,
    // the social media email or the associated one in case the mail is hidden
    var email : String = "",
    // the social media token
    var token : String = "",
    var isEmailPrivate : Boolean = false
) {
    /**
     * Controllo sulla valitità dei parametri della login
     */
    fun isLoginValid() : Boolean {
        // Rejects the defaults, so a freshly constructed instance is never valid.
        return socialType != ECredentialsType.NOT_SET && email.isNotEmpty() && token.isNotEmpty()
    }

    companion object {
        fun fromAuthResult(authResult: AuthResult): SocialLoginData {
            // The cast throws if the credential is null or not an OAuthCredential.
            val credential = authResult.credential as OAuthCredential
            return SocialLoginData().apply {
                // The token holds the JWT subject, not the raw id token; a missing id token is
                // passed on as an empty string.
                token = extractSubjectFromJWT(credential.idToken ?: "")
                email = authResult.user?.email ?: ""
                // Providers other than Apple, Google and Facebook throw instead of falling back to
                // NOT_SET.
                socialType = when (credential.provider) {
                    "apple.com" -> ECredentialsType.APPLE
                    "google.com" -> ECredentialsType.GOOGLE
                    "facebook.com" -> ECredentialsType.FACEBOOK
                    else -> throw IllegalArgumentException("Unsupported social type")
                }
            }
        }
    }
}

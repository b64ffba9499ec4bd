/*
 * Parses JWT ID tokens with the auth0 JWT class to extract the subject or build SocialLoginData. A
 * parse failure yields an empty string or null.
 */
package com.bririvia.sidaquizapp.codeutils

import com.auth0.android.jwt.JWT
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

fun extractSubjectFromJWT(idToken: String): String = try {
    JWT(idToken).subject.orEmpty()
} catch (e: Exception) {
    ""
}

fun convertJWTtoSocialLoginData(idToken: String, socialType: ECredentialsType): SocialLoginData? {
    return try {
        val jwt = JWT(idToken)

        SocialLoginData(
            socialType = socialType,
            email = jwt.getClaim("email").asString().orEmpty(),
            token = jwt.subject.orEmpty(),
            isEmailPrivate = jwt.getClaim("is_private_email").asBoolean() ?: false
        )
    } catch (t: Throwable) {
        null
    }
}

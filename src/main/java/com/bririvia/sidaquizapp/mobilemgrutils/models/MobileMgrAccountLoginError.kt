package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.bririvia.sidaquizapp.quizappmodelclass.ErrorCredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.LoginException
import com.bririvia.sidaquizapp.quizappmodelclass.SocialAlreadyRegisteredException
import com.bririvia.sidaquizapp.quizappmodelclass.SocialNotRegisteredException

/**
 * Turns a failed account login response into an exception, chosen from the response's application
 * error code and from whether the credentials used were social. The exception is built anew on
 * every read of the property.
 */
class MobileMgrAccountLoginError(private val rsCredentials: RSCredentials, private val response: AccountLoginResponse) : MobileMgrResult() {
    override val exception: Exception
        get() {
            val e = EApplicationErrorLogin.fromLong(response.result.applicationErrorCode)
            val type = rsCredentials.toECredentialsType()
            when (e) {
                EApplicationErrorLogin.CREDENZIALI_ERRATE -> {
                    // For GOOGLE, FACEBOOK or APPLE, wrong credentials yield
                    // SocialNotRegisteredException carrying the credentials; email and password,
                    // or NOT_SET, get ErrorCredentialException.
                    return if (type.isSocial) SocialNotRegisteredException(rsCredentials)
                        else ErrorCredentialException("Email o password errate")
                }
                EApplicationErrorLogin.CANDIDATO_ESISTENTE_STESSA_MAIL -> {
                    // A candidate with the same email exists: EMAIL_PASSWORD sign-in gets a fixed
                    // message, and any other type is decided by the existing candidate ID below.
                    if(type == ECredentialsType.EMAIL_PASSWORD) return LoginException("Email già registrata con un altro social (google, apple)")
                    // A non-null accountAlreadyExistsWithIDCandidato becomes
                    // SocialAlreadyRegisteredException with that ID; a null one gives a generic
                    // LoginException.
                    return if (response.accountAlreadyExistsWithIDCandidato == null) LoginException("Email già registrata con un altra credenziale")
                        else SocialAlreadyRegisteredException(response.accountAlreadyExistsWithIDCandidato!!)
                }
                else -> {
                    // Any other code uses the first report text, falling back to a fixed message
                    // when the report is empty or its first text is null.
                    val testo = response.result.report.getOrNull(0)?.testo ?: "Ops, qualcosa è andato storto!"
                    return LoginException(testo)
                }
            }
        }
}

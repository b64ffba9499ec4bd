/*
 * Turns a failed email validation response into an exception. Only the CREDENTIALS_ERROR category
 * is examined further, by its application error code; every other case becomes a LoginException
 * with the first report text or a fixed fallback.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.bririvia.sidaquizapp.quizappmodelclass.EmailAlreadyRegisteredException
import com.bririvia.sidaquizapp.quizappmodelclass.EmailRegisteredWithUserPassException
import com.bririvia.sidaquizapp.quizappmodelclass.LoginException

class MobileMgrEmailValidationError(private val response: EmailValidationResponse) : MobileMgrResult() {
    override val exception: Exception
        get() {
            val e = ECategoryMobileMgrError.fromLong(response.result.categoryErrorCode)
            // Null when the report is empty; each branch below supplies its own default message.
            val testo = response.result.report.getOrNull(0)?.testo
            if(e == ECategoryMobileMgrError.CREDENTIALS_ERROR) {
                val r = EApplicationErrorLogin.fromLong(response.result.applicationErrorCode)
                when(r) {
                    // An email already tied to another sign-in method passes the known credential
                    // types, with unknown codes dropped, to the exception.
                    EApplicationErrorLogin.METODO_ACCESSO_GIA_ESISTENTE -> return EmailAlreadyRegisteredException(response.toECredentialsTypeList(),
                        testo ?: "L'email inserita è già associata ad un altro account")
                    // This case ignores the report text.
                    EApplicationErrorLogin.CANDIDATO_CON_USERNAME -> return EmailRegisteredWithUserPassException()
                    else -> return LoginException(testo ?: "Ops, qualcosa è andato storto!")
                }
            } else return LoginException(testo ?: "Ops, qualcosa è andato storto!")
        }
}

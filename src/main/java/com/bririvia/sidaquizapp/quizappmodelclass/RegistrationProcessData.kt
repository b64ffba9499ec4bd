/*
 * A mutable holder of an email, a verification code and a password, each starting empty.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class RegistrationProcessData(
    var email: String = "",
    var verificationCode : String = "",
    var password : String = ""
)

/*
 * Exception that carries a censored email in addition to its message.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class CodeAlreadyRegisteredEmailException(
    val censoredEmail: String,
    message: String
) : Exception(message)

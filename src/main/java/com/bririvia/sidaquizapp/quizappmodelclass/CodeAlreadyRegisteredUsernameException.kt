/*
 * Exception that carries the username in addition to its message.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class CodeAlreadyRegisteredUsernameException(
    val username: String,
    message: String
) : Exception(message)

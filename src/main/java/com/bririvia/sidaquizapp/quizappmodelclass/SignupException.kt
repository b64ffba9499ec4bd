package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Exception for signup failures; it carries only the message passed in by the caller.
 */
class SignupException(message: String): Exception(message)

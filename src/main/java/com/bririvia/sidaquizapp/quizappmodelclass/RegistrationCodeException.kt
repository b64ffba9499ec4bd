/*
 * An exception type that carries only a message string, with no cause.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class RegistrationCodeException(message : String) : Exception(message)

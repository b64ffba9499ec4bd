/*
 * An exception type that carries only a message string.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class RecuperaPasswordException(message: String) : Exception(message)

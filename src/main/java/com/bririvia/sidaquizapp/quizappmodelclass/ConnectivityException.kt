/*
 * Exception type that carries only a message and no extra fields.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class ConnectivityException(message: String) : Exception(message)

/*
 * Exception carrying only a message, handed unchanged to the base Exception.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class PrepareSchedaException(message: String) : Exception(message)

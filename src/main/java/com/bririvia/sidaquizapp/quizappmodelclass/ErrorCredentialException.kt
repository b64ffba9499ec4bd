/*
 * Exception that carries only the message passed by its thrower.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class ErrorCredentialException(message:String):
    Exception(message)

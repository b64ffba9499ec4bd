/*
 * Exception that carries only a message, passed straight to Exception.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class SQrCodeException (message: String) : Exception(message)

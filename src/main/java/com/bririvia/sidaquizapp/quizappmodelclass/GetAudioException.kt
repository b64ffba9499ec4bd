/*
 * Exception that only wraps a caller-supplied message string.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class GetAudioException(message: String) : Exception(message)

/*
 * Exception whose only content is the caller-supplied message string.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class GenericException(message:String):Exception(message)

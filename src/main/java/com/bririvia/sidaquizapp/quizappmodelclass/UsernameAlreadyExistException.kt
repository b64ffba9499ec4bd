/*
 * Exception whose message is supplied by the caller and which adds no other state.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class UsernameAlreadyExistException(message: String):Exception(message)

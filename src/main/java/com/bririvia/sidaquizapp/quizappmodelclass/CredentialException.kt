/*
 * Plain Exception subclass whose message the thrower supplies; it adds no fields.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class CredentialException(message: String) : Exception(message)

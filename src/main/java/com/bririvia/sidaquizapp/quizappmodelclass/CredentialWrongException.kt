/*
 * Exception subclass with a fixed message, so it takes no constructor argument.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class CredentialWrongException : Exception("Le credenziali non sono corrette, riprovare")

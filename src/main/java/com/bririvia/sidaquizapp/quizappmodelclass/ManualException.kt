/*
 * Declares an exception that only passes its message to Exception.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class ManualException(message: String) : Exception(message)

/*
 * Exception with no message or cause, so its type alone identifies it.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class ForceUpdateException : Exception()

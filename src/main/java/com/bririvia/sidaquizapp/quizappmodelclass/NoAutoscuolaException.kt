/*
 * Exception carrying a message, with no other behaviour added to Exception.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class NoAutoscuolaException(message: String) : Exception(message)

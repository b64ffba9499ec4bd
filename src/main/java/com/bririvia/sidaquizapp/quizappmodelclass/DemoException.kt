/*
 * Exception whose only content is the message passed to Exception.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class DemoException(message : String) : Exception(message)

/*
 * Plain Exception subclass that carries only a message and adds nothing else.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class StatException (message:String): Exception(message){}

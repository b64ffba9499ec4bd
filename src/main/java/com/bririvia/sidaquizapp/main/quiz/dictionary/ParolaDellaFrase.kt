/*
 * Holds one word of a phrase and the character offset where it starts.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

data class     ParolaDellaFrase(var wordOffset: Int, var parola:String){
    constructor(frase: String, offset: Int, length: Int) : this(
        offset, frase.substring(offset, offset + length)){

    }
}

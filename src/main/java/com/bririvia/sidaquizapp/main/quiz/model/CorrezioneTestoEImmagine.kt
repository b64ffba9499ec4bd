/*
 * Pairs a correction's answer text and image string with an optional title.
 */
package com.bririvia.sidaquizapp.main.quiz.model

data class CorrezioneTestoEImmagine(
    var testoRisposta: String,
    var immagineRisposta: String,
    var titoloCorrezione: String?
) {

}

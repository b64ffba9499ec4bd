/*
 * Mutable data holder in which every field has a default, so it can be built with no arguments;
 * idArgomento starts at -1.
 */
package com.bririvia.sidaquizapp.main.quiz.model

data class QuizSbagliato (
    var sceltaUtente: String = "",
    var testoQuiz: String = "",
    var urlImmagineQuiz: String = "",
    var risposteCorrezione: List<CorrezioneTestoEImmagine> = ArrayList<CorrezioneTestoEImmagine>(),
    var testoCommento: String = "",
    var urlImmagineCommento: String = "",
    var idArgomento: Int = -1
)

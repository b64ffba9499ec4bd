package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Default Italian titles for the quiz sections; every field has a default, so an empty constructor
 * call yields the full set.
 */
data class StringsResource(
    val SchoolQuizTitle: String = "Quiz dell'autoscuola",
    val TopicsQuizTitle: String = "Quiz per argomento",
    val EasedFacSimileQuizTitle: String = "Schede d'esame facilitate",
    val NormalFacSimileQuizTitle: String = "Schede d'esame normali",
    val TimedFacSimileQuizTitle: String = "Schede d'esame a tempo",
    val SelectedQuizTitle: String = "Quiz selezionati",
    val DifficultQuizTitle: String = "Quiz difficili",
    val ErrorVisionTitle: String = "Visione degli errori",
    val ErrorExerciseTitle: String = "Esercitazione sugli errori",
    val NewQuizTitle: String = "Quiz nuovi"
)

/*
 * Holds the display titles of the quiz sections, each read by Gson from the JSON key named in its
 * annotation.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also makes a no-argument constructor, so Gson
 * keeps the Italian default for any key missing from the JSON.
 */
data class StringsResource(
    @SerializedName("SchoolQuizTitle") val schoolQuizTitle: String = "Quiz dell'autoscuola",
    @SerializedName("TopicsQuizTitle") val topicsQuizTitle: String = "Quiz per argomento",
    @SerializedName("EasedFacSimileQuizTitle") val easedFacSimileQuizTitle: String = "Schede d'esame facilitate",
    @SerializedName("NormalFacSimileQuizTitle") val normalFacSimileQuizTitle: String = "Schede d'esame normali",
    @SerializedName("TimedFacSimileQuizTitle") val timedFacSimileQuizTitle: String = "Schede d'esame a tempo",
    @SerializedName("SelectedQuizTitle") val selectedQuizTitle: String = "Quiz selezionati",
    @SerializedName("DifficultQuizTitle") val difficultQuizTitle: String = "Quiz difficili",
    @SerializedName("ErrorVisionTitle") val errorVisionTitle: String = "Visione degli errori",
    @SerializedName("ErrorExerciseTitle") val errorExerciseTitle: String = "Esercitazione sugli errori",
    @SerializedName("NewQuizTitle") val newQuizTitle: String = "Quiz nuovi"
)

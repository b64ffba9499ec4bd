/*
 * Firebase wrapper that maps the "prenotate" node to a map of Prenotazione values keyed by string.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class Prenotate (
    @PropertyName("prenotate") var prenotate: MutableMap<String, Prenotazione> = mutableMapOf()
)

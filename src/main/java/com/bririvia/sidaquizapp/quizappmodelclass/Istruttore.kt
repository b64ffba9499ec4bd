/*
 * Holds an instructor's name and image index as Firebase database fields, with defaults for
 * deserialization.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class Istruttore(
    @PropertyName("indice_png") var indice_png: Int = 0,
    @PropertyName("cognome") var cognome: String = "",
    @PropertyName("nome") var nome: String = ""
)

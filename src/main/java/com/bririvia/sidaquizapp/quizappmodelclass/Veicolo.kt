/*
 * Firebase-mapped vehicle entry whose fields all have defaults, so Firebase can build it without
 * arguments.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class Veicolo(
    @PropertyName("desc")
    var desc: String = "",
    @PropertyName("indice_png")
    var indice_png: Int = 0,
    @PropertyName("targa")
    var targa: String = ""
) {
}

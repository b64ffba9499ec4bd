/*
 * Holds a result, a code, listing info and two IDs. Every parameter has a default, so Kotlin emits
 * a no-argument constructor, and fields missing from the JSON keep those defaults.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.database.entity.Codice

data class RegisterCodeResponse(
    @SerializedName("Result")
    var result: RSResult = RSResult(),

    @field:SerializedName("CodiceQuiz")
    var CodiceQuiz: Codice? = Codice(),

    @field:SerializedName("Listato")
    var InfoListato: InfoListato? = InfoListato(),

    @field:SerializedName("IDAuto")
    var IDAuto: Int? = null,

    @field:SerializedName("IDMulti")
    var IDMulti: String? = null
)

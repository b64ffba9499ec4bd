/*
 * Gson-mapped dictionary entry with text, description and image, each defaulting to an empty
 * string.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class DictionaryPopUpData(
    @SerializedName("testo")
    var testo: String = "",

    @SerializedName("descrizione")
    var descrizione: String = "",

    @SerializedName("image")
    var image: String = ""
)

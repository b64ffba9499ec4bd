/*
 * Gson model for one video entry; each field reads the JSON key named in its annotation.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class Video(
    @SerializedName("idVideoSida")
    var idVideoSida: Int = 0,

    @SerializedName("checked")
    var checked: Boolean? = null,

    @SerializedName("movieUrl")
    var movieUrl: String? = null,

    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    @SerializedName("descrizione")
    var descrizione: String = "",
)

package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when errlvl or errid are absent from the JSON.
 */
data class ErrorText(
    @SerializedName("errlvl")
    var ErrorLevel: Int? = null,
    @SerializedName("errid")
    var ErrorId: Int? = null
)

/*
 * Gson model of errlvl and errid; both stay null when absent from the JSON.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class ErrorText(
    @SerializedName("errlvl")
    var errorLevel: Int? = null,
    @SerializedName("errid")
    var errorId: Int? = null
)

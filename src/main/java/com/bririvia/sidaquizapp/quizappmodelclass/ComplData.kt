/*
 * Gson maps the JSON keys x and v to id and value, both defaulting to 0.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class ComplData(
    @SerializedName("x")
    var id: Int = 0,
    @SerializedName("v")
    var value: Int = 0
)

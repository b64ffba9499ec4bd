/*
 * Gson model mapping the JSON keys x and v to id and value.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class ErrData(
    @SerializedName("x")
    var id: Int = 0,
    @SerializedName("v")
    var value: Int = 0)

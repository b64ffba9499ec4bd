/*
 * Gson-mapped reply holding an RSResult and a count, read from the "Result" and "Count" keys.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class NuoviMessaggiResponse(
    @SerializedName("Result") var result: RSResult = RSResult(),
    @SerializedName("Count") var count: Int = 0
)

/*
 * Gson fills both fields from the "Result" and "SchedaData" JSON keys; each defaults to a newly
 * built instance.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class RipassoErroriResponse(
    @SerializedName("Result")
    var result: RSResult = RSResult(),

    @SerializedName("SchedaData")
    var schedaData: SchedaData = SchedaData(),
)

/*
 * Gson response with a Result and a nullable SchedaData, each defaulting to a new instance.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class UpdSchede2Response(
    @SerializedName("Result")
    var result: RSResult= RSResult(),
    @SerializedName("SchedaData")
    var schedaData: SchedaData? = SchedaData()
)

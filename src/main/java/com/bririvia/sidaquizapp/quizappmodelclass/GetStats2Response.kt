/*
 * Gson decodes a response into this: "Result" and a "StatsData" object, each defaulting to an
 * empty instance.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class GetStats2Response(
    @SerializedName("Result")
    var result: RSResult = RSResult(),
    @SerializedName("StatsData")
    var statsData: StatsData = StatsData()
)

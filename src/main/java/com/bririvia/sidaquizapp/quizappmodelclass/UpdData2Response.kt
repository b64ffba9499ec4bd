/*
 * Gson response shape that pairs a Result object with a nullable Data object, each defaulting to a
 * new instance.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class UpdData2Response(
    @SerializedName("Result")
    var result: RSResult = RSResult(),
    @SerializedName("Data")
    var data:DataUpd2? = DataUpd2()
)

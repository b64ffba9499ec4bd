/*
 * Statistics payload for Gson, where each field reads a JSON key that differs from its Kotlin
 * name, such as ErrData into argumentsErrorPercentage; missing keys keep the empty defaults.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class StatsData(
    @SerializedName("FacErrData")
    var facSimileData: FacErrData = FacErrData(),
    @SerializedName("ErrData")
    var argumentsErrorPercentage: ArrayList<ErrData> = arrayListOf(),
    @SerializedName("ComplData")
    var argumentsCompletion: ArrayList<ComplData> = arrayListOf(),
    @SerializedName("LezName")
    var lessonName: ArrayList<String> = arrayListOf()
)

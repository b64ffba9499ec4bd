package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from the property names, so rename only the properties and keep the
 * SerializedName values.
 */
data class StatsData(
    @SerializedName("FacErrData")
    var FacSimileData: FacErrData = FacErrData(),
    @SerializedName("ErrData")
    var ArgumentsErrorPercentage: ArrayList<ErrData> = arrayListOf(),
    @SerializedName("ComplData")
    var ArgumentsCompletion: ArrayList<ComplData> = arrayListOf(),
    @SerializedName("LezName")
    var LessonName: ArrayList<String> = arrayListOf()
)

/*
 * Gson response holding a Result and the Report and video lists, which default to empty lists
 * rather than null when built without arguments.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class UpdMediaResponse(
    @SerializedName("Result")
    var result: RSResult= RSResult(),
    @SerializedName("Report")
    var report:ArrayList<Report> = ArrayList(),
    @SerializedName("video")
    var video:ArrayList<VideoData> = ArrayList()
)

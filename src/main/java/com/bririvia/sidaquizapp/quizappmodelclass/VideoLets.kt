/*
 * Pairs a lez string with the Video entries listed under it.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class VideoLets(
    @SerializedName("lez")
    var lez: String? = null,

    @SerializedName("video")
    var video: ArrayList<Video> = ArrayList(),
)

/*
 * Wraps the lets array, the level between VideoData and VideoLets.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class VideoList(
    @SerializedName("lets")
    var lets: ArrayList<VideoLets> = ArrayList(),
)

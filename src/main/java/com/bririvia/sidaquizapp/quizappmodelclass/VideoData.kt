/*
 * Gson model for a video group: header fields plus VideoList entries, which nest VideoLets and
 * then Video.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class VideoData(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("play")
    var play: Int? = null,
    @SerializedName("group")
    var group: Int = 0,
    @SerializedName("list")
    var list: ArrayList<VideoList> = ArrayList(),
)

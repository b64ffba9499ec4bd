/*
 * Record of one watched video: the dbiType, the video id and a string timestamp, with no defaults.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.models

import com.google.gson.annotations.SerializedName

data class VideoWatched (
    @SerializedName("dbiType")
    var dbiType: Int ,
    @SerializedName("videoId")
    var videoId: Int,
    @SerializedName("timestamp")
    var timestamp: String
)

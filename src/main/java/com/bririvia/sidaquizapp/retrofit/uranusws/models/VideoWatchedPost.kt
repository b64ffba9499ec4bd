/*
 * Holds the same three fields as VideoWatched plus a string schoolId, each serialized by Gson
 * under its annotated key.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.models

import com.google.gson.annotations.SerializedName

data class VideoWatchedPost (
    @SerializedName("dbiType")
    var dbiType: Int ,
    @SerializedName("videoId")
    var videoId: Int,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("schoolId")
    var schoolId: String
)

package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * StreamAudioBase64 is null when the response carries no audio.
 */
data class GetAudioResponse(
    @SerializedName("Result")
    var Result:RSResult=RSResult(),
    @SerializedName("StreamAudioBase64")
    var StreamAudioBase64:String?=null
)

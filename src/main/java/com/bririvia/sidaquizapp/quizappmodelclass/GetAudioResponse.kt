/*
 * Gson-mapped reply with an RSResult and nullable Base64 audio text from StreamAudioBase64.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class GetAudioResponse(
    @SerializedName("Result")
    var result:RSResult=RSResult(),
    @SerializedName("StreamAudioBase64")
    var streamAudioBase64:String?=null
)

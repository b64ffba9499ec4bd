/*
 * Gson-mapped reply pairing an RSResult status with the returned media details, which default to
 * an empty list.
 */
package com.bririvia.sidaquizapp.retrofit.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

data class MediaDetailResponse(
    @SerializedName("Result")
    var result:       RSResult         = RSResult(),
    @SerializedName("mediaDetails")
    val mediaDetails: List<MediaDetail> = listOf(),
)

/*
 * Holds a quiz lesson entry parsed by Gson, each property bound to its JSON key.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave these nullable properties null.
 */
data class LezioneQuiz(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("lez") var lez: Int? = null,
    @SerializedName("descr") var descr: String? = null,
    @SerializedName("icon") var icon: String? = null
)

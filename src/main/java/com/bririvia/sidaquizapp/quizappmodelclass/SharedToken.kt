package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Gson model pairing an RSResult under "Result" with a token string, both given empty defaults.
 */
data class SharedToken(
        @SerializedName("Result")
        var result : RSResult = RSResult(),
        @SerializedName("token")
        var token: String = "",

        )

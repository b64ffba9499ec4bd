/*
 * Gson model with two nullable ids; by default Gson omits either one when it is null.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class UpdData2Request(
    @SerializedName("IDQuizCasa")
    var IDQuizCasa: Int? = null,

    @SerializedName("IDLingua")
    var IDLingua: Int? = null
)

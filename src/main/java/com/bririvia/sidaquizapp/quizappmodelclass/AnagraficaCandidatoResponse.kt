/*
 * Holds a candidate response that Gson fills from the Result, Username and Password JSON keys.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class  AnagraficaCandidatoResponse(
    @SerializedName("Result")
    var result: RSResult = RSResult(),

    @SerializedName("Username")
    var username: String = "",

    @SerializedName("Password")
    var password: String = ""

)

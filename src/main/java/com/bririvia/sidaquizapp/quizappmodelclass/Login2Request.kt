package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**parametri della richiesta di login*/
data class Login2Request(
    @SerializedName("Username") val username: String,
    @SerializedName("Password") val password: String,
    val RichiediListati: Boolean = true
)

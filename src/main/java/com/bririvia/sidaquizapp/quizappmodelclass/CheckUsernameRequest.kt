/*
 * Request body pairing username and password, which Gson writes under capitalised keys.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class CheckUsernameRequest(
    @SerializedName("Username") val username : String,
    @SerializedName("Password") val password : String
)

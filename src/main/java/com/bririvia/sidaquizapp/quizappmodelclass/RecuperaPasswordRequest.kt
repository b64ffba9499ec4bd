/*
 * Carries a nullable username and email that Gson writes under the Username and Email keys.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class RecuperaPasswordRequest(
    @SerializedName("Username") val username: String?,
    @SerializedName("Email") val email: String?
)

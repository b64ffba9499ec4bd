/*
 * Gson request body with an email and a password, both defaulting to empty strings.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

data class PasswordResetRequest(
    @SerializedName("Email")
    val email: String = "",

    @SerializedName("Password")
    val password: String = ""
)

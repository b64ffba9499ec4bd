/*
 * Gson-serializable body carrying a single password under JSON key "Password".
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

data class PasswordValidationRequest(

    @SerializedName(value = "Password")
    val password: String = "",
)

/*
 * Gson payload holding only an authid, empty unless the caller sets it.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class RegistrationMessage(
    @SerializedName("authid")
    var authId: String = "",
)

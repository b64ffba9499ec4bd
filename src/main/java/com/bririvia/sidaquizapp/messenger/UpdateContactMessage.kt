/*
 * Maps the userid, nick and online JSON fields of a contact update for Gson.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class UpdateContactMessage(
    @SerializedName("userid") val userId: String,
    @SerializedName("nick") val nick: String,
    @SerializedName("online") val online: Int
)

/*
 * Gson-mapped request for past messages, sending code, authid, recid and time under those JSON
 * keys.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class PastMessageRequest(

    @SerializedName("code")
    val code: String,

    @SerializedName("authid")
    val authId: String,

    @SerializedName("recid")
    val recId: String,

    @SerializedName("time")
    val time: Long)

/*
 * Gson request body for sending text to a receiver, serialized under the keys code, authid, recid
 * and msg.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("authid")
    val authid: String,
    @SerializedName("recid")
    val recId: String,
    @SerializedName("msg")
    val messageText: String
)

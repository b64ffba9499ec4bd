/*
 * Gson request body asking for a message list, serialized under the keys code, authid, recid and
 * time.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class MessageListRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("authid")
    val authId: String,
    @SerializedName("recid")
    val receiverId: String,
    @SerializedName("time")
    val messageTime: Int
)

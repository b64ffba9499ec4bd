/*
 * Gson-mapped incoming message that reads its text, id, sender id and Long time from the keys msg,
 * msgid, sendid and time.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class NewIncomingMessage constructor(
    @SerializedName("msg")
    val text: String,
    @SerializedName("msgid")
    val messageId: String,
    @SerializedName("sendid")
    val sendId: String,
    @SerializedName("time")
    val time: Long
)

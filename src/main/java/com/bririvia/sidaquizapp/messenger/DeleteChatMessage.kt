/*
 * Request body for deleting messages, with a fixed operation code and two ids.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class DeleteChatMessage(
    @SerializedName("code")
    val code: String="DELMSGS_C",
    @SerializedName("authid")
    val authid: String,@SerializedName("recid")
    val recid: String)

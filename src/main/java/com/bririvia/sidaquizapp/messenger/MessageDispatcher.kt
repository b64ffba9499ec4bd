/*
 * Wraps a server reply. isSucceed is true only when res equals MessageResult.Success's value.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class MessageDispatcher(
    @SerializedName("res") val res: Int,
    @SerializedName("code") val code: String
) {
    val isSucceed: Boolean get() {
        return res==MessageResult.Success.value
    }
}

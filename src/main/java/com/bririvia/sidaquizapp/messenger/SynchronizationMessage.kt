/*
 * Gson shape of a SYNC_R reply. The friends list defaults to empty before any reply arrives.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

data class SynchronizationMessage(
    @SerializedName("friendsList") var friendsList: List<Friend> = listOf()
)

/*
 * Gson payload for the SUB_C step, which SidaMessanger sends after a successful SYNC_R.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

/**
 * code and mobileOS have defaults, so callers pass only session-specific fields.
 */
data class SubscriptionMessage (
    @SerializedName("code") val code: String = "SUB_C",
    @SerializedName("authid") val authid: String,
    @SerializedName("regid") val regid: String,
    @SerializedName("appid") val appid: String,
    @SerializedName("mobileOS") val mobileOS: Int = 3,
    @SerializedName("version") val version: String
)

/*
 * Holds a chat contact as mapped from JSON and lets the app refresh the contact's last-message
 * preview locally.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.shared.DateUtils

data class Friend(
    @SerializedName("userid")var userId:String="",
    @SerializedName("name")var name:String="",
    @SerializedName("nick")var nick:String="",
    @SerializedName("online")var online:Int=0,
    @SerializedName("lastmsg")var lastMessage:String="",
    @SerializedName("lasttimestamp")var lastMessageDateTime:String?=null,
    @SerializedName("phone")var phone:String="") {

    /**
     * Replaces the preview text and sets lastMessageDateTime to the current value from DateUtils,
     * stored as a string to match the JSON field type.
     */
    fun updateLastMessage(text: String) {
        val currentUnixUTC=DateUtils().unixTimeNowUTC;
        lastMessage=text
        lastMessageDateTime =currentUnixUTC.toString()
    }
}

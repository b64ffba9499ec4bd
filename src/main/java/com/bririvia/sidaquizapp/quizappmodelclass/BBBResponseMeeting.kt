/*
 * Holds the fields of a meeting reply as Gson maps them from a mix of snake_case and camelCase
 * JSON keys; each field defaults to an empty string, and BBBMeeting reads returncode and
 * session_token to judge validity.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class BBBResponseMeeting (
    @SerializedName("auth_token")
    var auth_token: String = "",

    @SerializedName("guestStatus")
    var guestStatus: String = "",

    @SerializedName("meeting_id")
    var meeting_id: String = "",

    @SerializedName("message")
    var message: String = "",

    @SerializedName("messageKey")
    var messageKey: String = "",

    @SerializedName("returncode")
    var returncode: String = "",

    @SerializedName("session_token")
    var session_token: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("user_id")
    var user_id: String = "",
)

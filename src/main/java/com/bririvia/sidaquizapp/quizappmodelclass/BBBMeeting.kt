/*
 * Pairs a meeting response with its session id, both mapped by Gson.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class BBBMeeting (
    @SerializedName("response")
    var response: BBBResponseMeeting = BBBResponseMeeting(),

    @SerializedName("session_id")
    var session_id: String = "",
) {
    /**
     * Valid only with a non-empty session_id, a non-empty session token and a returncode equal to
     * SUCCESS, matched case-sensitively.
     */
    fun IsValid(): Boolean = (!(session_id?.length!! == 0)) && (!(response?.session_token?.length!! == 0)) &&
            (response?.returncode!! == "SUCCESS")
    }

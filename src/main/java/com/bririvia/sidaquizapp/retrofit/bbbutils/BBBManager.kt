package com.bririvia.sidaquizapp.retrofit.bbbutils

import com.bririvia.sidaquizapp.quizappmodelclass.BBBMeeting
import com.bririvia.sidaquizapp.retrofit.bbbutils.BBBHttpRequest.RetroBBBApi
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.delay

class BBBManager constructor(var meetingId:String, var userId:Int, var username:String) {

    val sidaKey = "YOUR_SIDA_KEY"

    /**
     * Returns an empty string on any failure (HTTP error or invalid body), which getUrlMeeting
     * treats as "not ready yet" and retries.
     */
    private suspend fun requestMeetingInfo(): String {

        val chiamata = BBBRetrofitCall(RetroBBBApi.retrofitService)

        // The shared attendee counter is incremented on every attempt, so each retry sends a
        // distinct value.
        val response = chiamata.getBBBMeetingInfo(sidaKey, meetingId, username, userId, RetroBBBApi.counterJoinAsAttendee++)

        if (response.isSuccessful) {
            val bbbMeeting = response.body()
            if (bbbMeeting?.IsValid() == true) {
                return getBBBUrl(bbbMeeting)
            }
        }
        LogManager.e("BBBManager requestMeetingInfo Error:", "${response.message()}")
        return ""

    }

    // tries get url for bbb meeting
    // the server may request some time (2 sec per request for default) to be ready
    // request will be try to numberAttempt
    suspend fun getUrlMeeting(numberAttempt: Int = 5): String {
        var urlMeeting : String = ""
        var retry = 0
        // With the default of 5 attempts the loop waits at most 4 × 2 s = 8 s plus request time;
        // numberAttempt of zero or less returns an empty string without any request.
        while(retry < numberAttempt) {
            if (retry > 0)
                delay(2000) // at least 2 sec
            urlMeeting = requestMeetingInfo()
            // the url carries the key and the session token, so only its presence is logged
            LogManager.d("BBBManager", "getUrlMeeting ${if (urlMeeting.isEmpty()) "empty" else "received"}, attempt: $retry")
            retry++
            if(urlMeeting.isNotEmpty())
                break
        }
        return urlMeeting
    }

    private fun getBBBUrl(bbbMeeting: BBBMeeting): String {
        // Builds the redirect URL from the base URL, key, session token and ids; the redirect
        // counter is incremented once per built URL.
        val returnUrl = "${BBBHttpRequest.baseUrl}redirect?key=$sidaKey&session-token=${bbbMeeting.response.session_token}&session-id=${bbbMeeting.session_id}&meeting-id=$meetingId&counter-reidirect=${RetroBBBApi.counterReidirect++}"
        RetroBBBApi.counterReidirect
        return returnUrl
    }

}

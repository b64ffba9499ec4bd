package com.bririvia.sidaquizapp.retrofit.bbbutils

import com.bririvia.sidaquizapp.quizappmodelclass.BBBMeeting
import retrofit2.Response

/**
 * Thin wrapper that forwards to the Retrofit service, so callers depend on BBBCallInterface rather
 * than on Retrofit directly.
 */
class BBBRetrofitCall(interfaccia: BBBRetroService) : BBBCallInterface {

    val interfacciaRetrofit: BBBRetroService = interfaccia

    /**
     * A successful response may still carry no body, so callers read body() as nullable.
     */
    override suspend fun getBBBMeetingInfo(key: String, meeingId: String, username: String, userId: Int, counterJoinAsAttendee: Long): Response<BBBMeeting>
    {
        return interfacciaRetrofit.getBBBMeetingInfo(key, meeingId, username, userId, counterJoinAsAttendee)
    }

}

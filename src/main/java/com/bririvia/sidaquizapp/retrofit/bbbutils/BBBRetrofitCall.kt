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
     * The body type is nullable because a successful response may still carry no body.
     */
    override suspend fun getBBBMeetingInfo(key: String, meeingId: String, username: String, userId: Int, counterJoinAsAttendee: Long): Response<BBBMeeting?>
    {
        return interfacciaRetrofit.getBBBMeetingInfo(key, meeingId, username, userId, counterJoinAsAttendee)
    }

}

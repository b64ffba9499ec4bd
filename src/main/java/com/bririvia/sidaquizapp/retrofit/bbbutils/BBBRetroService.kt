/*
 * Declares one suspending Retrofit GET to joinAsAttendee. It sends each argument as a query
 * parameter and returns the whole Response, so callers check its status before reading the
 * BBBMeeting body.
 */
package com.bririvia.sidaquizapp.retrofit.bbbutils

import com.bririvia.sidaquizapp.quizappmodelclass.BBBMeeting
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BBBRetroService {

        @GET("joinAsAttendee")
        suspend fun getBBBMeetingInfo(@Query("key") key: String,
                                      @Query("meeting-id") meeingId: String,
                                      @Query("username") username: String,
                                      @Query("user-id") userId: Int,
                                      @Query("counter-jois-as-attendee") counterJoinAsAttendee: Long
        ): Response<BBBMeeting>
}

/*
 * Declares the suspend call that fetches a BBBMeeting for the given key, ids, username and join
 * counter.
 */
package com.bririvia.sidaquizapp.retrofit.bbbutils

import com.bririvia.sidaquizapp.quizappmodelclass.BBBMeeting
import retrofit2.Response

interface BBBCallInterface {
    suspend fun getBBBMeetingInfo(
        key:String,
        meeingId:String,
        username:String,
        userId:Int,
        counterJoinAsAttendee: Long
    ):Response<BBBMeeting>
}

/*
 * Wraps UranusApi calls with results cached in QuizAppPreferences. School availability is stored
 * as a success flag and an expiry time taken from the cache-control max-age, and
 * isSchoolSGCAvaiable calls the network only once that cache is expired. isSchoolReadyToSyncVideo
 * combines this with the flag getDbiVideoWatched stores from its response code. topics stores the
 * hash of each new list and reports an unchanged list by throwing TopicsNotModifiedException.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.utils

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.main.agenda.utils.CacheControlParser
import com.bririvia.sidaquizapp.main.agenda.utils.SyncroSchool
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApi
import com.bririvia.sidaquizapp.retrofit.uranusws.models.TopicVideo
import com.bririvia.sidaquizapp.retrofit.uranusws.models.VideoWatched
import com.bririvia.sidaquizapp.retrofit.uranusws.models.VideoWatchedPost
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager

import okhttp3.ResponseBody

import retrofit2.Response

class UranusSchoolApi(
    private val uranusApi: UranusApi,
    private val quizAppPreferences: QuizAppPreferences
) {

    /**
     * Returns the raw HTTP code. A 403 is not cached, so the stored flag and expiry stay as they
     * were and an expired cache is fetched again next time.
     */
    private suspend fun getSchoolInfoCode(idMulti: String): Int {
        val response: Response<Unit> = uranusApi.getSchoolInfo(idMulti)
        if (response.code() != 403) {
            saveSchoolInfoResultInCache(response)
        }
        return response.code()
    }

    private fun saveSchoolInfoResultInCache(response: Response<Unit>) {
        val cacheHeader = response.headers()["cache-control"]
        // Without a non-empty cache-control header nothing is saved.
        if (cacheHeader != null && cacheHeader.isNotEmpty()) {
            val maxAge = CacheControlParser().parseMaxAge(cacheHeader)
            val success = (response.code() == 200)
            quizAppPreferences.saveSchoolSynchronized(success)
            // A max-age of 3600 gives an expiry of now plus 3600 seconds. Zero or negative falls
            // back to now plus 86400.
            quizAppPreferences.saveSchoolSynchronizedExpireTime(
                DateUtils().unixTimeNowUTC + if (maxAge <= 0) SECONDS_IN_DAY else maxAge
            )
        }
    }

    suspend fun isSchoolSGCAvaiable(idMulti: String): Boolean {
        // An empty id returns false without touching the cache or network.
        if (idMulti.isEmpty()) return false
        val syncroSchool = SyncroSchool(
            quizAppPreferences.getSchoolSynchronized(),
            quizAppPreferences.getSchoolSynchronizedExpireTime()
        )

        return if (syncroSchool.isSchoolInfoExpired()) {
            val code = getSchoolInfoCode(idMulti)
            code == 200
        } else {
            syncroSchool.isSchoolAvaiable()
        }
    }

    suspend fun getInstructorPicture(instructorId: Int, etag: String?): Response<ResponseBody> {
        return uranusApi.getInstructorPicture(instructorId, etag)
    }

    @Throws(TopicsNotModifiedException::class)
    suspend fun topics(kid: Int, schoolId: String): Response<List<TopicVideo>> {
        val call = uranusApi.topics(kid, schoolId)
        if (call.isSuccessful && call.body() != null) {
            // The body's hash code identifies the topics list; an unchanged hash means nothing to update
            val topicsUniqueCodeBody = call.body()?.hashCode()
            val topicsUniqueCodeDb = quizAppPreferences.getTopicsUniqueCode()
            // Equal hashes abort with the exception carrying the fetched body, leaving the stored
            // hash unchanged. Callers must catch it to still get the topics.
            if (topicsUniqueCodeDb == topicsUniqueCodeBody) {
                LogManager.d("topics", "topicsUniqueCodeDb: $topicsUniqueCodeDb coincide con topicsUniqueCodeBody: $topicsUniqueCodeBody")
                throw TopicsNotModifiedException(call.body()!!)
            }

            LogManager.d("topics", "topicsUniqueCodeBody: $topicsUniqueCodeBody")
            quizAppPreferences.setTopicsUniqueCode(topicsUniqueCodeBody!!)
        }
        // Failed or bodiless responses skip the hash check and are returned as they are.
        return call
    }

    suspend fun getDbiVideoWatched(dbiType: Int, schoolId: String): Response<List<VideoWatched>> {
        val call = uranusApi.getDbiVideoWatched(dbiType, schoolId)
        // Any code except 403, including server errors, stores VideoLezioniOnline as true.
        quizAppPreferences.setVideoLezioniOnline(call.code() != 403)
        return call
    }

    suspend fun setVideoWatched(schoolId: String, videoWatchedPost: VideoWatchedPost): Response<Unit> {
        return uranusApi.setVideoWatched(schoolId, videoWatchedPost)
    }

    suspend fun isSchoolReadyToSyncVideo(idMulti: String): Boolean {
        val isSchoolSgcAvaiable = isSchoolSGCAvaiable(idMulti)
        // True only when the school is available and the stored VideoLezioniOnline value is true.
        // The school check runs first and may hit the network.
        return !(!isSchoolSgcAvaiable || !quizAppPreferences.getVideoLezioniOnline().isTrue())
    }

    companion object {
        private const val SECONDS_IN_DAY = 86400L
    }
}

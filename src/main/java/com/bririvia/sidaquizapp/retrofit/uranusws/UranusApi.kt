/*
 * Declares the service endpoints as Retrofit suspend functions. Each returns a raw Response, so
 * callers must check the status code themselves. Most calls take a nullable schoolId query, and
 * Retrofit drops that parameter when it is null.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws

import com.bririvia.sidaquizapp.retrofit.uranusws.models.TopicVideo
import com.bririvia.sidaquizapp.retrofit.uranusws.models.VideoWatched
import com.bririvia.sidaquizapp.retrofit.uranusws.models.VideoWatchedPost
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UranusApi {

    /**
     * Response<Unit> means only the status code is read, and the idMulti argument fills the
     * schoolCode path segment.
     */
    @GET("/uranus/schools/{schoolCode}")
    suspend fun getSchoolInfo(@Path("schoolCode") idMulti: String): Response<Unit>

    /**
     * A non-null etag makes this a conditional request, so the server may answer 304 with no body
     * when the picture is unchanged.
     */
    @GET("/uranus/instructors/{instructorId}/picture")
    suspend fun getInstructorPicture(@Path("instructorId") instructorId: Int,
                                     @Header("If-None-Match") etag: String?): Response<ResponseBody>

    @POST("/uranus/candidates/video/watched")
    suspend fun setVideoWatched(@Query("schoolId") schoolId: String?,
                                @Body videoWatchedPost: VideoWatchedPost): Response<Unit>

    @GET("/uranus/candidates/video/watched/{dbiType}")
    suspend fun getDbiVideoWatched(@Path("dbiType") dbiType: Int,
                                   @Query("schoolId") schoolId: String?): Response<List<VideoWatched>>

    /**
     * Returns one watched record, selected by both dbiType and videoId.
     */
    @GET("/uranus/candidates/video/watched/{dbiType}/{videoId}")
    suspend fun getVideoWatched(@Path("dbiType") dbiType: Int,
                                @Path("videoId") videoId: Int,
                                @Query("schoolId") schoolId: String?): Response<VideoWatched>

    @GET("/uranus/candidates/video/topics")
    suspend fun topics(@Query("kid") kid: Int,
                       @Query("schoolId") schoolId: String?): Response<List<TopicVideo>>
}

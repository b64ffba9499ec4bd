/*
 * Fetches media details for a list of topics and joins them back onto those topics. Video ids are
 * grouped by dbiType, and one mediaDetails request is sent per group. The responses are matched to
 * each topic's ids to build a TopicVideoDetailsList that carries overrideAllVideoDb.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.utils

import com.bririvia.sidaquizapp.mobilemgrutils.TopicVideoDetails
import com.bririvia.sidaquizapp.mobilemgrutils.TopicVideoDetailsList
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.retrofit.models.MediaDetailResponse
import com.bririvia.sidaquizapp.retrofit.models.MediaDetailsRequest
import com.bririvia.sidaquizapp.retrofit.uranusws.models.TopicVideo

class UranusVideoDetailsUtils(
    private val topicsVideo: List<TopicVideo>,
    private val mobileMgrInterface: MobileMgrInterface,
    private val overrideAllVideoDb: Boolean
) {

    /**
     * Topics with dbiType 1 and ids [5,6] and [7], plus dbiType 2 with [8], give {1=[5,6,7],
     * 2=[8]}. Duplicate ids are kept.
     */
    private fun getVideosByDbiType(): Map<Int, List<Int>> {
        return topicsVideo.groupBy { it.dbiType }.mapValues { entry ->
            entry.value.flatMap { it.videoIds }
        }
    }

    private suspend fun getVideoDetailsByDbiType(idLingua: Int): MutableMap<Int, MediaDetailResponse> {
        val videosByDbi = getVideosByDbiType()
        val mapResponse = mutableMapOf<Int, MediaDetailResponse>()
        for (entry in videosByDbi) {
            val dbiType = entry.key
            val videoIds = entry.value
            val mediaDetailsRequest = MediaDetailsRequest(idLingua, dbiType, videoIds)
            val response = mobileMgrInterface.mediaDetails(mediaDetailsRequest)
            // Failed or bodiless responses are dropped, so that dbiType gets no entry and its
            // topics find no details.
            when {
                response.isSuccessful && response.body() != null -> mapResponse[dbiType] = response.body()!!
            }
        }
        return mapResponse
    }

    suspend fun getTopicAndVideoDetails(idLingua: Int): TopicVideoDetailsList {
        val mapResponse = getVideoDetailsByDbiType(idLingua)
        val topicVideoDetailsList = TopicVideoDetailsList(overrideAllVideoDb = overrideAllVideoDb)

        // If every request failed, the list comes back empty but still carries the override flag.
        if (mapResponse.isEmpty()) {
            return topicVideoDetailsList
        }

        topicsVideo.forEach { topicVideo ->
            val topicVideoDetails = TopicVideoDetails().apply { this.topicVideo = topicVideo }
            topicVideo.videoIds.forEach { videoId ->
                mapResponse[topicVideo.dbiType]?.mediaDetails?.find { it.idMediaSida == videoId }?.let { videoDetails ->
                    if (videoDetails.exists) {
                        topicVideoDetails.videoDetails.add(videoDetails)
                    }
                }
            }
            // Topics with no matching existing details are left out.
            if (topicVideoDetails.videoDetails.isNotEmpty())
                topicVideoDetailsList.add(topicVideoDetails)
        }

        return topicVideoDetailsList
    }

}

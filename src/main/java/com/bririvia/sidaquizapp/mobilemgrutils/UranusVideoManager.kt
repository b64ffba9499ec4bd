/*
 * Syncs video-lesson topics and their videos from the remote school API into the two local tables
 * behind the topic and video DAOs. downloadVideoFromUranus fetches the topic list, or rebuilds it
 * from stored rows when the service reports it unchanged, then has UranusVideoDetailsUtils fetch
 * the per-video details. Its result should then go to saveVideoFromUranusInDb, which replaces both
 * tables, updates changed videos in place, or clears everything.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni
import com.bririvia.sidaquizapp.database.entity.Videolezione
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.uranusws.models.TopicVideo
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifierCodeInfo
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.TopicsNotModifiedException
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusVideoDetailsUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager

class UranusVideoManager(
    private val argomentoVideolezioniDao: ArgomentoVideolezioniDao,
    private val retrofitMobileMgr: RetrofitMobileMgr,
    private val videolezioniDao: VideolezioneDao,
    val uranusSchoolApi: UranusSchoolApi
) {

    /**
     * True when topic rows exist but no video rows do.
     */
    val isVideolezioniDisappear: Boolean
        get() = !videolezioniDao.exists() && argomentoVideolezioniDao.exists()

    /**
     * Picks the topic list for the not-modified case. Stored topics are used only when their count
     * matches the service's list and videos have not disappeared. Otherwise the service's topics
     * are returned with true, which the caller uses as isFirstDownload. Example: 5 stored topics
     * against 6 reported gives the 6 reported topics and true.
     */
    private fun getVideoTopicsNotModifiedException(topicsNotModifiedException: TopicsNotModifiedException): Pair<List<TopicVideo>, Boolean> {
        val isVideoLezioniDisappear = isVideolezioniDisappear
        val topicsVideo = createTopicsVideoFromDb()
        val isVideoLezioniToAddInDb =
            topicsVideo.size != topicsNotModifiedException.topics.size || isVideoLezioniDisappear

        val topics =
            if (isVideoLezioniToAddInDb) topicsNotModifiedException.topics else topicsVideo

        return Pair(topics, isVideoLezioniToAddInDb)
    }

    suspend fun downloadVideoFromUranus(uranusIdentifierCodeInfo: UranusIdentifierCodeInfo): TopicVideoDetailsList {
        var topics = emptyList<TopicVideo>()
        // Stays true after a normal fetch; only the not-modified path can set it to false.
        var isFirstDownload = true

        try {
            val uranusVideoTopics =
                uranusSchoolApi.topics(uranusIdentifierCodeInfo.kid, uranusIdentifierCodeInfo.idMulti)
            // A failed response or a null body returns without the override flag, so saving it
            // changes nothing.
            if (uranusVideoTopics.isSuccessful && uranusVideoTopics.body() != null)
                topics = uranusVideoTopics.body()!!
            else
                return TopicVideoDetailsList(overrideAllVideoDb = false)
        } catch (topicsNotModifiedException: TopicsNotModifiedException) {
            val result = getVideoTopicsNotModifiedException(topicsNotModifiedException)
            topics = result.first
            isFirstDownload = result.second
        }

        // An empty topic list yields an override flag with no details, which clears both tables
        // when saved.
        if (topics.isEmpty())
            return TopicVideoDetailsList(overrideAllVideoDb = true)

        return UranusVideoDetailsUtils(topics, retrofitMobileMgr, isFirstDownload)
            .getTopicAndVideoDetails(uranusIdentifierCodeInfo.languageId)

    }

    /**
     * Builds TopicVideo objects from stored topics joined with their videos, taking each video id
     * from idVideoSida.
     */
    private fun createTopicsVideoFromDb(): List<TopicVideo> {
        val argomentoVideolezioniConVideo =
            argomentoVideolezioniDao.getArgomentiConListaVideo()

        val topicsVideo = argomentoVideolezioniConVideo.map {
            TopicVideo(
                topicName = it.argomentoVideolezioni.descrizione,
                dbiType = it.argomentoVideolezioni.dbiType,
                topicId = it.argomentoVideolezioni.id,
                iconId = it.argomentoVideolezioni.gruppo,
                videoIds = it.listaVideo.map { video -> video.idVideoSida }
            )
        }
        return topicsVideo
    }

    /**
     * Non-empty details with override replace both tables. Non-empty details without override
     * update stored videos only. Empty details with override clear both tables. Empty details
     * without override leave the database untouched.
     */
    fun saveVideoFromUranusInDb(topicAndVideoDetails: TopicVideoDetailsList) {
        if (topicAndVideoDetails.topicVideoDetails.isNotEmpty() )
            if (topicAndVideoDetails.overrideAllVideoDb)
                overrideAllVideoFromUranusInDb(topicAndVideoDetails)
            else
                updateVideoFromUranusInDb(topicAndVideoDetails)
        else
            if (topicAndVideoDetails.overrideAllVideoDb) {
                clearVidelezioniDb()
            }
    }

    private fun overrideAllVideoFromUranusInDb(topicAndVideoDetails: TopicVideoDetailsList) {
        clearVidelezioniDb()
        // The counter is incremented before each video, so video ids run from 1 across all topics
        // without restarting. Topic ids are list indices from 0. Example: topics with 2 and 3
        // videos give ids 1 and 2 under topic 0, then 3, 4 and 5 under topic 1.
        var sidaId = 0

        val argomentoVideolezioniList = topicAndVideoDetails.topicVideoDetails.mapIndexed { topicId, topicVideoDetails ->
            ArgomentoVideolezioni(
                id = topicId,
                Tipo = 0,
                descrizione = topicVideoDetails.topicVideo.topicName,
                play = 0,
                gruppo = topicVideoDetails.topicVideo.iconId,
                dbiType = topicVideoDetails.topicVideo.dbiType
            )
        }
        // Topics are inserted first; each video points to its topic through
        // idArgomentoVideolezioni, which is the same list index.
        argomentoVideolezioniDao.insertListaArgomentoVideolezioni(argomentoVideolezioniList)

        val videoList = topicAndVideoDetails.topicVideoDetails.mapIndexed { topicId, videoDetails ->
            videoDetails.videoDetails.map {
                sidaId++
                Videolezione(
                    id = sidaId,
                    idVideoSida = it.idMediaSida,
                    abilitata = 1,
                    descrizione = it.caption,
                    titolo = "",
                    movieUrl = it.movieWebPath,
                    imgUrl = it.imgWebPath,
                    lastVisionTimestamp = "",
                    sincronizzata = 0,
                    idArgomentoVideolezioni = topicId
                )
            }
        }.flatten()
        videolezioniDao.insertListaVideolezione(videoList)
    }

    private fun clearVidelezioniDb() {
        argomentoVideolezioniDao.deleteAll()
        videolezioniDao.deleteAll()
    }

    /**
     * For each topic, loads its stored videos by topicId and matches incoming details on
     * idMediaSida equal to idVideoSida. Only matched videos whose details changed are rewritten.
     * No rows are inserted or deleted here, so new or removed videos are not reflected.
     */
    private fun updateVideoFromUranusInDb(topicAndVideoDetails: TopicVideoDetailsList) {
        topicAndVideoDetails.topicVideoDetails.forEach {
            val videoFromDb = videolezioniDao.getVideolezioni(it.topicVideo.topicId).toMutableList()

            val videoToUpdate = videoFromDb
                .mapNotNull { video ->
                    val videoDetails =
                        it.videoDetails.firstOrNull { videoDetails -> videoDetails.idMediaSida == video.idVideoSida }

                    var videoUpdate: Videolezione? = null

                    if (videoDetails != null && video.isDetailsChange(videoDetails)) {
                        LogManager.d("topics", "saveVideoFromUranusInDb video=$video detail=$videoDetails")
                        videoUpdate = video.updateDetail(videoDetails)
                    }

                    videoUpdate
                }

            LogManager.d("topics", "saveVideoFromUranusInDb video to update: ${videoToUpdate.size}")

            // Skips the DAO call when nothing in this topic changed.
            if (videoToUpdate.isNotEmpty())
                videolezioniDao.updateListaVideolezione(videoToUpdate)

        }
    }
}

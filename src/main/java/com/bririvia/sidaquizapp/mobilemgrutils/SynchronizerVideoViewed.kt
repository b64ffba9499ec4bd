/*
 * Keeps the local record of watched video lessons in step with a remote school service.
 * setVideoViewed records a viewing locally as not synchronized and, when the school is ready,
 * posts it and rewrites the row as synchronized on success. sendUnsynchronizedVideoToServer posts
 * a topic's pending videos in parallel, each bounded by a timeout. updateLastViewedFromServer
 * pulls the server's watched list per dbiType and stores it locally as synchronized, so the sync
 * flag written through videolezioniDao is the state all three paths share.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

import com.bririvia.sidaquizapp.codeutils.CodeUtils.traceAnyException
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import com.bririvia.sidaquizapp.database.entity.ArgomentoConListaVideo
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni
import com.bririvia.sidaquizapp.database.entity.Videolezione
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifier
import com.bririvia.sidaquizapp.retrofit.uranusws.models.VideoWatchedPost
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.VideoBaseInfo
import com.bririvia.sidaquizapp.shared.logger.LogManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SynchronizerVideoViewed(
    private val argomentoVideolezioniDao: ArgomentoVideolezioniDao,
    private val videolezioniDao: VideolezioneDao,
    private val uranusSchoolApi: UranusSchoolApi
){
    /**
     * The integer value is what gets written into the local sync flag through setWatchedVideo.
     */
    enum class EVideoSyncronized(val value: Int) {
        NOT_SYNCHRONIZED(0),
        SYNCHRONIZED(1)
    }

    suspend fun sendUnsynchronizedVideoToServer(
        idMulti: String,
        argomentoConListaVideo: ArgomentoConListaVideo
    ) {
        val videoToSynchronize = argomentoConListaVideo.videoToSinchronized
        LogManager.d("SynchronizerVideoViewed", "da sincronizzare: ${videoToSynchronize.joinToString { "${it.id}, ${it.idVideoSida}" }}")
        // Nothing is sent when the list is empty or the school is not ready for video sync.
        if (videoToSynchronize.isEmpty()) return
        if (!uranusSchoolApi.isSchoolReadyToSyncVideo(idMulti)) return

        // Each video gets its own coroutine on the IO dispatcher, and joining all jobs makes this
        // function suspend until every send has ended.
        CoroutineScope(Dispatchers.IO).let { scope ->
            videoToSynchronize.map { videoLezioni ->
                scope.launch() {
                    // All videos share the dbiType of their topic.
                    sendSingleVideoToServer(videoLezioni, idMulti, argomentoConListaVideo.argomentoVideolezioni.dbiType)
                }
            }.forEach { it.join() }
        }
    }

    private suspend fun sendSingleVideoToServer(videoLezioni: Videolezione, idMulti: String, dbiType: Int) {
        // Posts the video's stored lastVisionTimestamp rather than the current time; the Boolean
        // result is ignored.
        withTimeoutOrNullCatched(TIMEOUT_MMS) {
            synchronizeVideoViewed(
                VideoBaseInfo(videoLezioni, dbiType),
                idMulti,
                videoLezioni.lastVisionTimestamp
            )
        }
    }

    /**
     * Yields what traceAnyException returns, or false when timeoutMms elapses first, since
     * withTimeoutOrNull then gives null.
     */
    private suspend fun withTimeoutOrNullCatched(
        timeoutMms: Long,
        function: suspend () -> Unit
    ): Boolean =
        withTimeoutOrNull(timeoutMms) {
            traceAnyException("withTimeoutOrNullCatched") {
                function()
            }
        } ?: false


    suspend fun updateLastViewedFromServer(uranusIdentifier: UranusIdentifier, argomentiVideoLezioni: List<ArgomentoVideolezioni>) {
        traceAnyException("setVideolezioniAsViewed") {
            // Returning from the lambda skips the whole download.
            if (!uranusSchoolApi.isSchoolSGCAvaiable(uranusIdentifier.idMulti)) return@traceAnyException
            // One request per distinct local dbiType. Each returned entry is written for every
            // topic with the same dbiType, so with two topics of dbiType 3 a watched video is
            // written twice, once per topic id.
            argomentoVideolezioniDao.getAllDbiType().forEach { dbiType ->
                val videoWatchedOnServer = uranusSchoolApi.getDbiVideoWatched(dbiType, uranusIdentifier.idMulti)
                
                // A failed or empty response is skipped without any local change.
                if (videoWatchedOnServer.isSuccessful && videoWatchedOnServer.body() != null) {
                    videoWatchedOnServer.body()!!.forEach { watchedVideoServerResponse ->
                        argomentiVideoLezioni.forEach { argomentoVideolezione ->
                            if(argomentoVideolezione.dbiType == watchedVideoServerResponse.dbiType) {
                                // Marked synchronized because the record came from the server.
                                videolezioniDao.setWatchedVideo(
                                    watchedVideoServerResponse.videoId,
                                    argomentoVideolezione.id,
                                    watchedVideoServerResponse.timestamp,
                                    EVideoSyncronized.SYNCHRONIZED.value
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun setVideoViewed(videoBaseInfo: VideoBaseInfo, idMulti: String) {
        traceAnyException("seVideoViewed") {
            // Taken once so the local row and the post carry the same timestamp.
            val currentTimestamp = DateUtils().getISO8601TimeNow()
            if (isUranusVideoInDb()) {
                setLocalWatchedVideo(videoBaseInfo.id, currentTimestamp, EVideoSyncronized.NOT_SYNCHRONIZED)
            }
            // Runs whether or not the local write happened.
            if (uranusSchoolApi.isSchoolReadyToSyncVideo(idMulti)) {
                synchronizeVideoViewed(videoBaseInfo, idMulti, currentTimestamp)
            }
        }
    }

    /**
     * Se nel database ci sono solo i video di Uranus
     */
    private fun isUranusVideoInDb(): Boolean {
        val dbiTypeList = argomentoVideolezioniDao.getAllDbiType()
        // [5] gives true; [-1], [5, -1] and [] give false. The size check runs first, so first()
        // is never called on an empty list.
        return dbiTypeList.size == 1 && dbiTypeList.first() != -1
    }

    private suspend fun synchronizeVideoViewed(
        videoBaseInfo: VideoBaseInfo,
        idMulti: String,
        lastVisionIso8601: String
    ) {
        uranusSchoolApi.setVideoWatched(
            idMulti,
            VideoWatchedPost(videoBaseInfo.dbiType, videoBaseInfo.idSida, lastVisionIso8601, idMulti)
        ).also {
            // On an unsuccessful response the local row keeps its previous flag.
            if (it.isSuccessful) {
                setLocalWatchedVideo(videoBaseInfo.id, lastVisionIso8601, EVideoSyncronized.SYNCHRONIZED)
            }
        }
    }

    private fun setLocalWatchedVideo(
        videoId: Int,
        lastVisionIso8601: String,
        sincronizzata: EVideoSyncronized
    ) {
        videolezioniDao.setWatchedVideo(videoId, lastVisionIso8601, sincronizzata.value)
    }

    companion object {
        /**
         * Milliseconds allowed for each single video send.
         */
        const val TIMEOUT_MMS = 3000L
    }
}

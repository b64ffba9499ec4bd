/*
 * Downloads video lessons and podcasts from the remote service through RetrofitMobileMgr and
 * mirrors them into local tables through the three DAOs. Video data is fetched, its status is
 * checked (a failure is thrown as LoginException), and the caller then passes the payload to
 * saveVideoFromUpdMediaInDb. That method replaces both video tables wholesale. Podcasts use an
 * ETag kept in QuizAppPreferences and are merged so that listening progress survives a refresh.
 * The last podcast download also leaves its application error code in companion state that any
 * caller can read.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni
import com.bririvia.sidaquizapp.database.entity.PodcastEntity
import com.bririvia.sidaquizapp.database.entity.Videolezione
import com.bririvia.sidaquizapp.quizappmodelclass.LoginException
import com.bririvia.sidaquizapp.quizappmodelclass.LoginResponse
import com.bririvia.sidaquizapp.quizappmodelclass.Podcast
import com.bririvia.sidaquizapp.quizappmodelclass.PodcastsResponse
import com.bririvia.sidaquizapp.quizappmodelclass.UpdMediaRequest
import com.bririvia.sidaquizapp.quizappmodelclass.UpdMediaResponse
import com.bririvia.sidaquizapp.quizappmodelclass.VideoData
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import retrofit2.Response

class UpdMediaVideoManager(
    private val argomentoVideolezioniDao: ArgomentoVideolezioniDao,
    private val quizAppPreferences : QuizAppPreferences,
    private val retrofitMobileMgr: RetrofitMobileMgr,
    private val videolezioniDao: VideolezioneDao,
    private val podcastDao: PodcastDao
) {
    
    suspend fun downloadVideoFromUpdMedia(
        idCodice : Int
    ) : Response<UpdMediaResponse> {
        // DemoMode is always false here, so only the given idCodice decides what the server
        // returns.
        val request = UpdMediaRequest(IDQuizCasa = idCodice, DemoMode = false)
        val response = retrofitMobileMgr.updMedia(request)
        // Throws before returning, so the caller only gets a response that passed the status
        // checks.
        checVideoLezioniResult(response)
        return response
    }
    
    private fun checVideoLezioniResult(value: Response<UpdMediaResponse>) {
        if (!value.isSuccessful) {
            // If the error body is null, nothing is thrown and the failed response goes back to
            // the caller unchanged.
            val errorJson = value.errorBody()?.string()
            errorJson?.let {
                val errorResponse = Gson().fromJson(it, LoginResponse::class.java)
                val report = errorResponse.result.report[0]
                throw LoginException(
                    report.testo ?: "Ops, qualcosa è andato storto!"
                )
            }
        } else {
            // A null body or result also compares unequal to 0, so it takes the throwing branch as
            // well.
            if (value.body()?.result?.errorCode != 0) {
                throw LoginException(
                    value.body()!!.report[0].testo ?: "Ops, qualcosa è andato storto!"
                )
            }
        }
    }
    
    /**
     * An empty list returns early and leaves the stored lessons untouched instead of wiping them.
     */
    fun saveVideoFromUpdMediaInDb(videoData : List<VideoData>) {
        if (videoData.isEmpty()) return
        
        // Both tables are cleared first so that ids from an earlier download cannot collide with
        // the new ones.
        argomentoVideolezioniDao.deleteAll()
        videolezioniDao.deleteAll()
        
        argomentoVideolezioniDao.insertListaArgomentoVideolezioni(
            listaArgomentoVideolezioni = videoData.mapIndexed { index, videoData ->
                ArgomentoVideolezioni(
                    id = index,
                    Tipo = videoData.type ?: 0,
                    descrizione= videoData.desc ?: "",
                    play = videoData.play ?: 0,
                    gruppo = videoData.group
                )
            }
        )
        
        // id progressivo su tutte le videolezioni inserite
        var idProgressivo = 0
        // Each lesson links to its topic by indexVideo, which matches the topic id given above, so
        // both lists must come from the same videoData order.
        videolezioniDao.insertListaVideolezione(
            listaVideolezione = videoData.mapIndexed { indexVideo, vd ->
                vd.list.flatMap { ArgomentoData ->
                    ArgomentoData.lets.mapIndexed { _, lets ->
                        val video = lets.video.firstOrNull() ?: return@mapIndexed null
                        // Entries without a video return null and are filtered out before
                        // idProgressivo is incremented. For example, with topic 0 holding a lesson
                        // with a video and one without, and topic 1 holding one with a video, the
                        // stored ids are 0 and 1.
                        Videolezione(
                            id = idProgressivo++,
                            idVideoSida = video.idVideoSida,
                            abilitata =  if (video.checked == true) 1 else 0,
                            // non eMpty checked 0 | 1
                            titolo = lets.lez ?: "",
                            descrizione = video.descrizione,
                            movieUrl = video.movieUrl ?: "",
                            imgUrl =  video.imgUrl ?: "",
                            idArgomentoVideolezioni = indexVideo
                        )
                    }.filterNotNull()
                }// flatted non diventa null
            }.flatten()
        )
        
    }
    
    suspend fun downloadPodcast(
        kid : Int, forceDownload : Boolean
    ) : Response<PodcastsResponse> {
        // A forced download sends a fixed literal in place of the stored ETag.
        val etag = if(forceDownload) "\"\"" else quizAppPreferences.getETagPodcast()
        val response = retrofitMobileMgr.getPodcast(kid = kid, etag = etag)
        if(response.isSuccessful){
            val newETag = response.headers()["ETag"]
            // The stored ETag changes only on success and only when the header is non-empty.
            if(!newETag.isNullOrEmpty()) quizAppPreferences.setETagPodcast(newETag)
        }
        // This is reset on every call, and a missing body or result gives 0.
        applicationErrorCode = response.body()?.result?.applicationErrorCode ?: 0L
        return response
    }
    
    private fun podcastToPodcastEntity(podcast : Podcast, secondiAscoltati : Int? = null): PodcastEntity {
        return PodcastEntity(
            idPodcast = podcast.idPodcast,
            percorso = podcast.percorso,
            descrizione = podcast.descrizione,
            ordine = podcast.ordine,
            secondiAscoltati = secondiAscoltati ?: 0
        )
    }
    
    suspend fun saveAllPodcastInDb(podcastsFromServer: List<Podcast>) {
        val previousPodcasts = podcastDao.getAllPodcast()
        if(podcastsFromServer.isEmpty()){
            podcastDao.deleteAll()
            return
        }
        if(previousPodcasts.isEmpty()){
            podcastDao.insertPodcastList(podcastsFromServer.map { podcast ->
                podcastToPodcastEntity(podcast)
            })
            return
        }
        // Maps each previous podcast by idPodcast so that secondiAscoltati can be carried over to
        // the matching server entry.
        val secondiAscoltatiMap = previousPodcasts.associateBy { it.idPodcast }
        val mergedPodcasts = podcastsFromServer.map { podcast ->
            val secondiAscoltati = secondiAscoltatiMap[podcast.idPodcast]?.secondiAscoltati
            podcastToPodcastEntity(podcast, secondiAscoltati)
        }
        val idPodcastFromServer = podcastsFromServer.map { it.idPodcast }.toSet()
        val removedPodcastId = previousPodcasts.filter { prev ->
            prev.idPodcast !in idPodcastFromServer
        }
        // Example: previous podcasts 1 (30s) and 2 (10s), server list 1 and 3. The upsert writes 1
        // (30s), 3 (0s) and 2 (10s). The next line then deletes 2.
        podcastDao.upsertAll(mergedPodcasts + removedPodcastId)
        podcastDao.deleteAllExcept(podcastsFromServer.map { it.idPodcast })
    }
    
    companion object {
        /**
         * Shared by every instance and overwritten by each downloadPodcast call.
         */
        var applicationErrorCode : Long = 0L
        fun isPodcastNonPrevisti() = applicationErrorCode == 1L
    }
    
}

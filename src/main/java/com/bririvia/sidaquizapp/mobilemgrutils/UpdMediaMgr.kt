/*
 * Downloads video lessons and podcasts and saves them in the local database, with each school's
 * SGC flag choosing the video source. downloadVideolezioni asks the Uranus API whether SGC is
 * enabled. It then puts either the UPD Media response or the Uranus response into a
 * LoadingOperationResult, and saveVideolezioni stores whichever one is set. Download must run
 * before save on the same result object, and downloadAndSaveVideolezioni chains the two for the
 * caller. For podcasts the caller gets the Retrofit response and must place it in podcastResponse
 * before calling savePodcast.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.TraceResult
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao
import com.bririvia.sidaquizapp.logicacomune.loading_manager.LoadingOperationResult
import com.bririvia.sidaquizapp.quizappmodelclass.PodcastsResponse
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifierCodeInfo
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi
import retrofit2.Response

class UpdMediaMgr (  private val argomentoVideolezioniDao: ArgomentoVideolezioniDao, quizAppPreferences: QuizAppPreferences,retrofitMobileMgr: RetrofitMobileMgr, private val videolezioniDao: VideolezioneDao, podcastDao: PodcastDao,uranusSchoolApi: UranusSchoolApi){


    /**
     * Both managers receive the same DAO instances, so each source writes to the same video
     * tables.
     */
    private val uranusVideoManager = UranusVideoManager(argomentoVideolezioniDao, retrofitMobileMgr,videolezioniDao, uranusSchoolApi)
    private val updMediaVideoManager = UpdMediaVideoManager(argomentoVideolezioniDao,quizAppPreferences, retrofitMobileMgr, videolezioniDao, podcastDao)


    /**
     * vero se chiave sgc abilitata
     */
    private suspend fun  isSchoolSGCAvaiable(idMulti: String): Boolean {
        // The API is reached through the Uranus manager because the uranusSchoolApi constructor
        // parameter is not kept as a field.
        return uranusVideoManager.uranusSchoolApi.isSchoolSGCAvaiable(idMulti)
    }


    suspend fun downloadVideolezioni(uranusIdentifierCodeInfo: UranusIdentifierCodeInfo,loadingOperationResult: LoadingOperationResult)
    {
        val idMulti = uranusIdentifierCodeInfo.idMulti
        val SGCAbilitato = isSchoolSGCAvaiable(idMulti)

        if(SGCAbilitato == false)//SGC non abilitato
        {
            // With SGC off and an idCodiceAttivo of zero or less, nothing is downloaded, so both
            // responses stay null and the later save writes nothing.
            if(uranusIdentifierCodeInfo.idCodiceAttivo>0) {
                val idCodiceAttivo = uranusIdentifierCodeInfo.idCodiceAttivo
                loadingOperationResult.updMediaResponse  = updMediaVideoManager.downloadVideoFromUpdMedia(idCodiceAttivo)

            }

        }
        else// caso sgc abilitato , faccio la chiamata alla url di uranus
        {
            loadingOperationResult.updMediaUranusResponse = uranusVideoManager.downloadVideoFromUranus(uranusIdentifierCodeInfo)
        }
    }

    fun  saveVideolezioni( loadingOperationResult: LoadingOperationResult)
    {
        // The UPD Media response is checked first, so the Uranus response is only saved when no
        // UPD Media response was set.
        if(loadingOperationResult.updMediaResponse!=null)// risposta UpdMedia (SGC non abilitato)
        {
            val updMediaResponse = loadingOperationResult.updMediaResponse!!.body()

            // Retrofit gives a null body for an unsuccessful response, so in that case an empty
            // list is passed to the save.
            val videos = updMediaResponse?.video ?: emptyList()

            updMediaVideoManager.saveVideoFromUpdMediaInDb(videos)
        }
        else
        {
            if(loadingOperationResult.updMediaUranusResponse!=null) // SGC abilitato
            {
                val updMediaUranusResponse = loadingOperationResult.updMediaUranusResponse!!

               uranusVideoManager.saveVideoFromUranusInDb(updMediaUranusResponse)
            }

        }

    }


    /**
     * Downloads and saves the video lessons.
     *
     * @param uranusIdentifierCodeInfo The identifier code information for the Uranus system.
     *
     * The videos are fetched from Uranus if SGC is enabled for the school, otherwise from UPD Media,
     * and then saved in the database. Exceptions are traced and reported in the returned [TraceResult].
     */
     suspend fun downloadAndSaveVideolezioni(uranusIdentifierCodeInfo: UranusIdentifierCodeInfo):
             TraceResult = CodeUtils.traceAnyExceptionT("downloadAndSaveVideolezioni") {

        // A fresh result object for each call means a response from an earlier run cannot be saved
        // again.
        val resultsDownload = LoadingOperationResult()

        downloadVideolezioni(uranusIdentifierCodeInfo,resultsDownload)

        saveVideolezioni(resultsDownload)

     }



    /**
     * The Retrofit response is returned unchanged, and nothing is stored until savePodcast is
     * called.
     */
    suspend fun downloadPodcast(kid: Int,forceDownload: Boolean):Response<PodcastsResponse>
    {
        return updMediaVideoManager.downloadPodcast(kid,forceDownload)
    }

     suspend fun savePodcast( loadingOperationResult: LoadingOperationResult)
     {
         // A null or unsuccessful response leaves the database untouched, while a successful
         // response with a null body saves an empty list.
         if(loadingOperationResult.podcastResponse!=null)
         {
             if(loadingOperationResult.podcastResponse!!.isSuccessful)
             {
                 val body = loadingOperationResult.podcastResponse?.body()

                 val podcastList  =   body?.podcastList ?: emptyList()

                 updMediaVideoManager.saveAllPodcastInDb(podcastList)
             }
         }

     }


}

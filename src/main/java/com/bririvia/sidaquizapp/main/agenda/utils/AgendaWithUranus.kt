/*
 * Downloads instructor pictures from the Uranus school API into a bitmap cache and reads them
 * back. downloadInstructor filters out ids it has already handled, then for each remaining id
 * calls saveInstructorPictureIfSuccess, which fetches through getInstructorPicture and, on
 * success, decodes and stores the image through saveImageInstructor. The stored etag is sent with
 * the next request for the same file. setUserIdentifier should run before isSchoolAvaiable, which
 * otherwise sends the default UranusIdentifier.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifier
import com.bririvia.sidaquizapp.retrofit.uranusws.utils.UranusSchoolApi
import com.bririvia.sidaquizapp.shared.logger.LogManager

import java.io.InputStream

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class AgendaWithUranus @Inject constructor(
    private val uranusSchoolApi: UranusSchoolApi,
    private val cacheUtils: CacheUtils
) {
    suspend fun isSchoolAvaiable(): Boolean {
        return uranusSchoolApi.isSchoolSGCAvaiable(uranusIdentifier.idMulti)
    }

    private var uranusIdentifier = UranusIdentifier()

    fun setUserIdentifier(candidatoLoggato: Candidato) {
        this.uranusIdentifier = UranusIdentifier(
            candidatoLoggato.IDCandidato,
            candidatoLoggato.iDMultisede
        )
    }

    private suspend fun getInstructorPicture(idInstructor: Int): Response<ResponseBody> {
        val fileName = getFileNameFromId(idInstructor)
        // The etag saved with this file by an earlier saveImageInstructor call goes out with the
        // request.
        val etag = cacheUtils.readEtag(getFileNameFromId(idInstructor)) ?: ""
        val pictureResponse = uranusSchoolApi.getInstructorPicture(idInstructor, etag)
        LogManager.d("downloadInstructor", "$fileName scaricata ${pictureResponse.code()}")
        return pictureResponse
    }

    private fun saveImageInstructor(
        idInstructor: Int,
        imageResponse: Response<ResponseBody>,
    ): Boolean {
        // Saved next to the bitmap so the following request for this id can send it.
        val etag: String? = imageResponse.headers().get("etag")
        val body = imageResponse.body()
        val inputStream: InputStream? = body?.byteStream()
        // A response without a body saves nothing and reports false.
        return if (inputStream != null) {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            cacheUtils.saveBitmap(getFileNameFromId(idInstructor), bitmap!!, etag)
            true
        } else {
            false
        }
    }

    /**
     * somethingsDownloaded is true only when a bitmap was saved; unauthorized is true only on HTTP
     * 403.
     */
    internal data class DownloadPictureResult(
        var somethingsDownloaded: Boolean = false,
        var unauthorized: Boolean = false
    )

    internal suspend fun saveInstructorPictureIfSuccess(idInstructor: Int): DownloadPictureResult {
        val response = getInstructorPicture(idInstructor)

        return if (response.isSuccessful) {
            DownloadPictureResult(saveImageInstructor(idInstructor, response), false)
        } else {
            // Any unsuccessful status saves nothing; only 403 is flagged.
            DownloadPictureResult(false, response.code() == 403)
        }
    }

    /**
     * Kept for the life of this instance, so later calls skip these ids even when their response
     * saved no picture.
     */
    internal val istructorListDownloaded: MutableSet<Int> = mutableSetOf()

    /**
     * @param instructorList Lista di id presenti nell'agenda corrente da scaricare, potrebbero
     * essere già scaricati
     * @return true se ha scaricato almeno una foto di un remoto istruttore
     */
    suspend fun downloadInstructor(instructorList: List<Int>): Boolean {
        if (instructorList.isEmpty()) {
            return false
        }

        var somethingsDownloaded = false

        // List minus set drops every copy of the ids in the set, but keeps repeats of new ids: [1,
        // 2, 2] minus {1} gives [2, 2], and 2 is requested twice.
        val forDownload = instructorList - istructorListDownloaded

        LogManager.d(
            "downloadInstructor",
            "gia scaricate: $istructorListDownloaded, nuovo update: $instructorList" +
                    "\nda scaricare: $forDownload"
        )

        for (idInstructor in forDownload) {
            // in caso di errore provo con il prossimo
            CodeUtils.traceAnyException("downloadInstructor") {
                val result = saveInstructorPictureIfSuccess(idInstructor)
                somethingsDownloaded = somethingsDownloaded or result.somethingsDownloaded
                // Added only after the call returns, so an id whose download throws is not
                // recorded and is tried again on the next call.
                istructorListDownloaded += idInstructor
            }
        }

        return somethingsDownloaded
    }

    fun getCachedInstructorImg(idInstructor: Int): Bitmap? {
        return cacheUtils.openBitmap(getFileNameFromId(idInstructor))
    }

    /**
     * Etag lookup, saving and reading all derive the name here, so they hit the same entry: id 42
     * gives "42.jpeg".
     */
    private fun getFileNameFromId(idInstructor: Int): String {
        return "$idInstructor.jpeg"
    }
}

/*
 * Contract for the app's key-value preferences. It covers auth tokens, school sync state and
 * expiry, the update-check timestamp, the topic code, video and podcast freshness markers, a
 * tooltip flag, the host and the working mode. QuizAppPreferences implements it over
 * SharedPreferences. Getters return a default or UNSET when nothing is stored.
 */
package com.bririvia.sidaquizapp.codeutils.sharedpreferences

import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.mobilemgrutils.models.SgcRunningHost
import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro

interface IQuizAppPreferences  {
    var isArgomentiCorretti: Boolean
    var isUranusInProduction : Boolean
    var lastTimestampUpdateRequest : Long
    fun saveAuthToken(token : String)
    fun fetchAuthToken() : String?
    fun saveAuthTokenMobileMgr(token : String)
    fun fetchAuthTokenMobileMgr() : String?
    fun saveSchoolSynchronized(isSync: Boolean)
    /**
     * TriState lets callers tell a value that was never stored apart from a stored true or false.
     */
    fun getSchoolSynchronized() : TriState
    fun saveSchoolSynchronizedExpireTime(seconds: Long)
    fun getSchoolSynchronizedExpireTime() : Long
    /**
     * Null means no code is stored, as distinct from any stored number, 0 included.
     */
    fun getTopicsUniqueCode() : Int?
    fun setTopicsUniqueCode(uniqueCode: Int)
    fun removeTopicsUniqueCode()
    fun getVideoLezioniOnline(): TriState
    fun setVideoLezioniOnline(online: Boolean)
    fun resetOnLogout()
    fun showTooltipMinisteriale(): Boolean
    fun disableTooltipMinisteriale()
    @Deprecated("Use etag instead")
    fun getLastPodcastModified(): String?
    @Deprecated("Use etag instead")
    fun setLastPodcastModified(lastModified: String)
    /**
     * Returns a non-null string even when no ETag has been saved.
     */
    fun getETagPodcast():String
    fun setETagPodcast(etag: String)
    fun getSgcRunningHost():SgcRunningHost
    fun setSgcRunningHost(sgcHost: SgcRunningHost)
    var modalitaDiLavoro:EModalitaLavoro
    var deepCode:String
}

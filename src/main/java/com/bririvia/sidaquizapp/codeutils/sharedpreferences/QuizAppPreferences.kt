/*
 * Stores app preferences in one private SharedPreferences file, each value under a key from the
 * companion object. Every setter writes with apply(). The change is seen at once by later reads in
 * this process, while the disk write runs in the background. Booleans that need an unknown state
 * are saved as TriState integers. Enums are saved as integers, either their ordinal or their value
 * field, and read back with fromInt or by index with a fallback. resetOnLogout removes a subset of
 * keys. The working mode, deep code, argument flag, update timestamp and video flag survive it.
 */
package com.bririvia.sidaquizapp.codeutils.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.mobilemgrutils.models.SgcRunningHost
import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro

class QuizAppPreferences(context: Context) : IQuizAppPreferences {

    /**
     * These strings are the stored keys. Renaming one leaves values saved under the old key
     * unread.
     */
    companion object{
        const val ARGOMENTI_CORRETTI = "argomentiCorretti"
        const val URANUS_PRODUCTION = "uranus_production"
        const val user_token = "user_token"
        const val mobile_mgr_token = "mobile_mgr_token"
        const val namePreferences = "quizappPreferences"
        const val SCHOOL_SYNCHRONIZED = "school_synchronized"
        const val SCHOOL_SYNCHRONIZED_EXPIRETIME = "school_synchronized_expiretime"
        const val CHECK_UPDATE_TIMESTAMP = "check_update_timestamp"
        const val SCHOOL_TOPICS_UNIQUECODE = "school_topics_uniquecode"
        const val SCHOOL_VIDEO_ONLINE = "school_video_online"
        const val deepCode = "deepCode"
        /**
         * This key contains a non-ASCII character. It must stay exactly as it is for existing
         * values to be found.
         */
        const val modalitaLavoro = "modalitàLavoro"
        const val showTooltipMinisteriale = "showTooltipMinisteriale"
        const val IFMODIFIEDSINCE_PODCAST = "ifmodifiedsince_podcast"
        const val ETAG_PODCAST = "etag_podcast"
        const val SGC_RUNNING_HOST = "sgc_running_host"
    }

    private val sharedPreference = context.getSharedPreferences(namePreferences, Context.MODE_PRIVATE)

    /**
     * All removals go into one editor and are applied together. Afterwards each getter returns its
     * default, for example showTooltipMinisteriale and isUranusInProduction become true again and
     * getSgcRunningHost returns DEV.
     */
    override fun resetOnLogout() {
        val preferencesEditor = sharedPreference.edit()
        preferencesEditor.remove(showTooltipMinisteriale)
        preferencesEditor.remove(user_token)
        preferencesEditor.remove(mobile_mgr_token)
        preferencesEditor.remove(SCHOOL_SYNCHRONIZED)
        preferencesEditor.remove(SCHOOL_SYNCHRONIZED_EXPIRETIME)
        preferencesEditor.remove(URANUS_PRODUCTION)
        preferencesEditor.remove(SCHOOL_TOPICS_UNIQUECODE)
        preferencesEditor.remove(IFMODIFIEDSINCE_PODCAST)
        preferencesEditor.remove(ETAG_PODCAST)
        preferencesEditor.remove(SGC_RUNNING_HOST)
        preferencesEditor.apply()
    }

    override var isArgomentiCorretti: Boolean
        get() {
            return sharedPreference.getBoolean(ARGOMENTI_CORRETTI, false)
        }
        set(newValue) {
            sharedPreference.edit().putBoolean(ARGOMENTI_CORRETTI, newValue).apply()
        }

    override var modalitaDiLavoro:EModalitaLavoro
        get() {
            // The mode is stored as its ordinal, so reordering EModalitaLavoro changes what saved
            // values mean. A missing key, or an index past the last entry such as 9 with fewer
            // entries, gives AMBIENTE_DI_TEST.
            return EModalitaLavoro.entries.getOrNull(sharedPreference.getInt(modalitaLavoro,EModalitaLavoro.AMBIENTE_DI_TEST.ordinal)) ?: EModalitaLavoro.AMBIENTE_DI_TEST
        }
        set(newValue) {
            sharedPreference.edit().putInt(modalitaLavoro, newValue.ordinal).apply()
        }

    // the key constant is shadowed by the property of the same name
    override var deepCode:String
        get() {
            // The Elvis operator keeps the property non-null for Kotlin even if getString returns
            // null.
            return sharedPreference.getString(Companion.deepCode, "") ?: ""
        }
        set(newValue) {
            sharedPreference.edit().putString(Companion.deepCode, newValue).apply()
        }

   override fun showTooltipMinisteriale() : Boolean {
        // Defaults to true, so the tooltip shows until disableTooltipMinisteriale is called, and
        // again after resetOnLogout removes the key.
        return sharedPreference.getBoolean(showTooltipMinisteriale,true);
    }

    override fun disableTooltipMinisteriale() {
        sharedPreference.edit().putBoolean(showTooltipMinisteriale,false).apply();
    }

    override fun saveAuthToken(token: String) {
        sharedPreference.edit().putString(user_token,token).apply()
    }

    override fun fetchAuthToken(): String? {
        return sharedPreference.getString(user_token, null)
    }

    override fun saveAuthTokenMobileMgr(token: String) {
        sharedPreference.edit().putString(mobile_mgr_token,token).apply()
    }

    override fun fetchAuthTokenMobileMgr(): String? {
        return sharedPreference.getString(mobile_mgr_token, null)
    }

    override fun saveSchoolSynchronized(isSync: Boolean) {
        // Saved as TriState's integer value, so the getter below can report UNSET when nothing was
        // stored.
        sharedPreference.edit().putInt(SCHOOL_SYNCHRONIZED,TriState.fromBool(isSync).value).apply()
    }
    override fun getSchoolSynchronized(): TriState {
        return TriState.fromInt(sharedPreference.getInt(SCHOOL_SYNCHRONIZED, TriState.UNSET.value))
    }

    override fun saveSchoolSynchronizedExpireTime(seconds: Long) {
        sharedPreference.edit().putLong(SCHOOL_SYNCHRONIZED_EXPIRETIME,seconds).apply()
    }
    override fun getSchoolSynchronizedExpireTime(): Long {
        // 0 means no expiry has been stored. The unit is whatever the caller passed as seconds.
        return sharedPreference.getLong(SCHOOL_SYNCHRONIZED_EXPIRETIME,0L)
    }

    override fun getSgcRunningHost():SgcRunningHost {
        // With no stored value, or after logout, the host defaults to SgcRunningHost.DEV.
        return SgcRunningHost.fromInt(sharedPreference.getInt(SGC_RUNNING_HOST,SgcRunningHost.DEV.value))
    }

    override fun setSgcRunningHost(sgcHost: SgcRunningHost) {
        sharedPreference.edit().putInt(SGC_RUNNING_HOST,sgcHost.value).apply()
    }

    override var isUranusInProduction: Boolean
        get() {
            // Defaults to true when the key is absent, including right after resetOnLogout.
            return sharedPreference.getBoolean(URANUS_PRODUCTION, true)
        }
        set(newValue) {
            sharedPreference.edit().putBoolean(URANUS_PRODUCTION, newValue).apply()
        }

    override var lastTimestampUpdateRequest: Long
        get() {
            // 0 when no update check has been recorded. resetOnLogout leaves this value in place.
            return sharedPreference.getLong(CHECK_UPDATE_TIMESTAMP, 0L)
        }
        set(newValue) {
            sharedPreference.edit().putLong(CHECK_UPDATE_TIMESTAMP, newValue).apply()
        }

    override fun getTopicsUniqueCode(): Int? {
        // contains is checked first because getInt needs a default. A missing key therefore gives
        // null and never the placeholder 0.
        if (sharedPreference.contains(SCHOOL_TOPICS_UNIQUECODE)) return sharedPreference.getInt(SCHOOL_TOPICS_UNIQUECODE,0)
        return null
    }

    override fun setTopicsUniqueCode(uniqueCode: Int) {
        sharedPreference.edit().putInt(SCHOOL_TOPICS_UNIQUECODE,uniqueCode).apply()
    }

    override fun removeTopicsUniqueCode() {
        sharedPreference.edit().remove(SCHOOL_TOPICS_UNIQUECODE).apply()
    }

    override fun getVideoLezioniOnline(): TriState {
        // UNSET when no value is stored. This key is kept across resetOnLogout.
        return TriState.fromInt(sharedPreference.getInt(SCHOOL_VIDEO_ONLINE, TriState.UNSET.value))
    }
    override fun setVideoLezioniOnline(online: Boolean) {
        sharedPreference.edit().putInt(SCHOOL_VIDEO_ONLINE,TriState.fromBool(online).value).apply()
    }

    @Deprecated("Use etag instead")
    override fun getLastPodcastModified(): String? {
        // Null when nothing is stored. resetOnLogout removes this key along with the ETag.
        return sharedPreference.getString(IFMODIFIEDSINCE_PODCAST, null)
    }
    @Deprecated("Use etag instead")
    override fun setLastPodcastModified(lastModified: String) {
        sharedPreference.edit().putString(IFMODIFIEDSINCE_PODCAST,lastModified).apply()
    }
    override fun getETagPodcast(): String {
        // The default is a two-character string of two double-quote marks rather than an empty
        // string, so callers always get text shaped like a quoted ETag.
        return sharedPreference.getString(ETAG_PODCAST, "\"\"") ?: "\"\""
    }
    override fun setETagPodcast(etag: String) {
        sharedPreference.edit().putString(ETAG_PODCAST,etag).apply()
    }

}

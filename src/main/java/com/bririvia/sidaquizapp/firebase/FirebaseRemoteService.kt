/*
 * Reads server-driven switches, messages and limits from Firebase Remote Config. configure must
 * run first: it applies the fetch settings, registers the XML defaults and starts a
 * fetch-and-activate whose outcome is only logged. Every getter reads the singleton's activated
 * values synchronously, so until an activation completes they return the defaults.
 * showServerDownMessage also reads and updates a stored message id through RepositoryQuizApp, so
 * each server-down message is returned only once.
 */
package com.bririvia.sidaquizapp.firebase

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bririvia.sidaquizapp.BuildConfig
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.firebase.remoteconfig.RemoteAppVersion
import com.bririvia.sidaquizapp.shared.Config
import com.bririvia.sidaquizapp.shared.logger.LogManager

object FirebaseRemoteService
{
    fun configure(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetches made within 10 seconds of the last one are served from the cached config instead
        // of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Keys absent from the fetched config fall back to these resource defaults; neither call
        // is awaited before the fetch starts.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        fetchValueFromRemote(activity)
    }

    private fun fetchValueFromRemote(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) {
                if (it.isSuccessful)
                    LogManager.d("FireBaseRemoteConfig", "fetch: OK ")
                else
                    LogManager.d("FireBaseRemoteConfig", "fetch: NO")
            }.addOnFailureListener{
                LogManager.d("FireBaseRemoteConfig", "${it}")
            }
    }


    private fun getRemoteInstance() : FirebaseRemoteConfig
    {
        return FirebaseRemoteConfig.getInstance()
    }

    private fun getBoolean(remoteParamName : String) : Boolean
    {
        return getRemoteInstance().getBoolean(remoteParamName)
    }

    private fun getString(remoteParamName : String) : String
    {
        return getRemoteInstance().getString(remoteParamName)
    }

    fun forceUpdateEnable() : Boolean
    {
        // All three must hold: the flag is on, RemoteAppVersion reports a new version for the
        // remote value against this build's version code, and a store URL is set; && stops at the
        // first false, so a disabled flag skips the other reads.
        return getBoolean(Config.FORCE_UPDATE_ANDROID) && RemoteAppVersion(BuildConfig.VERSION_CODE, getString(Config.FORCE_UPDATE_ANDROID_VERSION)).newVersionAvaiable() && getStoreUrl().isNotEmpty()
    }

    fun newUpdateAvaiable() : Boolean
    {
        // Same built-in version number as forceUpdateEnable: the app's version code.
        return RemoteAppVersion(BuildConfig.VERSION_CODE, getString(Config.LAST_VERSION_ANDROID)).newVersionAvaiable()
    }

    fun getTest2022() = getBoolean(Config.TEST_QUIZAPP_2022)


    fun isRegistrationCodelessEnable() = getBoolean(Config.REGISTRATION_CODE_LESS_ENABLE)
    fun serverMaintenanceEnabled() = getBoolean(Config.SERVER_MAINTENANCE_ENABLED_KEY)


    fun serverDownEnabled() = FirebaseRemoteConfig.getInstance().getBoolean(Config.SERVER_DOWN_ENABLED_KEY)
    fun getServerDownId() = FirebaseRemoteConfig.getInstance().getLong(Config.SERVER_DOWN_MESSAGE_ID_KEY)
    fun getServerDownMessagge() : String = FirebaseRemoteConfig.getInstance().getString(Config.SERVER_DOWN_MESSAGE_KEY)

    fun showServerDownMessage() : String
    {
        val serverDownId = getServerDownId()

        // Example: stored id 3, remote id 5 and the flag on returns the message and stores 5; the
        // next call sees 5 < 5 as false and returns an empty string until a higher id is
        // published.
        if (serverDownEnabled() && RepositoryQuizApp.appSettingDbManager.getAppSetting().LastServerDownMessageId < serverDownId)
        {
            val message = getServerDownMessagge()
            RepositoryQuizApp.appSettingDbManager.updateServerDownMessageId(serverDownId)
            return message
        }

        return ""
    }

    val forceUpdateMessage: String get() = FirebaseRemoteConfig.getInstance().getString(Config.FORCE_UPDATE_MESSAGE_KEY)
    fun getStoreUrl() : String = FirebaseRemoteConfig.getInstance().getString(Config.FORCE_UPDATE_STORE_URL_KEY)

    fun getServerMaintenanceMessage() : String = FirebaseRemoteConfig.getInstance().getString(Config.SERVER_MAINTENANCE_MESSAGE_KEY)


    // Custom quiz
    fun getDownloadCustomQuizExpirationSeconds() = try{
        // Any throwable while reading yields -1L instead of propagating; the update-check expiry
        // below does the same.
        getRemoteInstance().getLong(Config.DOWNLOAD_CUSTOM_QUIZ_EXPIRATION_SECONDS)
    }
    catch (t:Throwable) {
        -1L
    }


    fun getCheckForUpdateExpirationSeconds() = try{
        getRemoteInstance().getLong(Config.CHECK_FOR_UPDATE_EXPIRATION_SECONDS)
    }
    catch (t:Throwable) {
        -1L
    }


    fun getAppleRedirectUrl() : String = try{
        getRemoteInstance().getString(Config.APPLE_REDIRECT_URL)
    }
    catch (t:Throwable) {
        "https://security.quizauth.example/signIn/apple"
    }
}

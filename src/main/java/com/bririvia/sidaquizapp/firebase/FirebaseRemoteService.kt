package com.bririvia.sidaquizapp.firebase

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.firebase.remoteconfig.RemoteAppVersion
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Wraps Firebase Remote Config; every getter reads the currently activated values, so results
 * change only after a fetch is activated.
 */
object FirebaseRemoteService
{
    fun configure(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()

        // Both calls are asynchronous and not awaited, so the fetch below may start before
        // settings or defaults are applied.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Until this fetch activates, getters return the XML defaults, or the library's zero
        // values for keys with no default.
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
        // All three must hold: flag on, remote version newer than the built-in number, and a
        // non-empty store URL to send the user to.
        return getBoolean("force_update_android") && RemoteAppVersion(300015002, getString("force_update_android_version")).newVersionAvaiable() && getStoreUrl().isNotEmpty()
    }

    fun newUpdateAvaiable() : Boolean
    {
        // Same built-in version number as forceUpdateEnable; both must change together on each
        // release.
        return RemoteAppVersion(300015002, getString("last_version_android")).newVersionAvaiable()
    }

    fun getTest2022() = getBoolean("_2022_quizapp_test")


    fun isRegistrationCodelessEnable() = getBoolean("registration_codeless_enable")
    fun serverMaintenanceEnabled() = getBoolean("server_maintenance_enabled")


    fun serverDownEnabled() = FirebaseRemoteConfig.getInstance().getBoolean("server_down_enabled")
    fun getServerDownId() = FirebaseRemoteConfig.getInstance().getLong("server_down_message_id")
    fun getServerDownMessagge() : String = FirebaseRemoteConfig.getInstance().getString("server_down_message")

    // Returns the message only the first time a given id is seen; otherwise it returns an empty
    // string.
    fun showServerDownMessage() : String
    {
        val serverDownId = getServerDownId()

        // Strictly greater id required, so republishing the same id never shows the message again.
        if (serverDownEnabled() && RepositoryQuizApp.appSettingDbManager.getAppSetting().LastServerDownMessageId < serverDownId)
        {
            val message = getServerDownMessagge()
            // The id is stored before returning, so the message shows once even if the caller
            // never displays it.
            RepositoryQuizApp.appSettingDbManager.updateServerDownMessageId(serverDownId)
            return message
        }

        return ""
    }

    val forceUpdateMessage: String get() = FirebaseRemoteConfig.getInstance().getString("force_update_message")
    fun getStoreUrl() : String = FirebaseRemoteConfig.getInstance().getString("force_update_store_url")

    fun getServerMaintenanceMessage() : String = FirebaseRemoteConfig.getInstance().getString("server_maintenance_message")


    // Custom quiz
    fun getDownloadCustomQuizExpirationSeconds() = try{
        getRemoteInstance().getLong("download_custom_quiz_expiration_seconds")
    }
    catch (t:Throwable) {
        -1L
    }


    // -1 is returned if reading the value throws.
    fun getCheckForUpdateExpirationSeconds() = try{
        getRemoteInstance().getLong("check_for_update_expiration_seconds")
    }
    catch (t:Throwable) {
        -1L
    }


    // The fixed URL is used only if reading throws, not when the remote value is empty.
    fun getAppleRedirectUrl() : String = try{
        getRemoteInstance().getString("apple_redirect_url")
    }
    catch (t:Throwable) {
        "https://security.quizauth.example/signIn/apple"
    }
}

// Stand-in for com.google.firebase.remoteconfig (Firebase Remote Config is not served by the
// registry). Values come, in this order, from the activated fetch, the in-app defaults
// (setDefaultsAsync, e.g. res/xml/remote_config_defaults.xml) and the static defaults (false, "", 0).
// There is no Remote Config server here: the "server" template is empty unless a test fills it with
// setRemoteValueForTest, and fetchAndActivate takes it from there.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private val lock = Any()
    private val defaults = HashMap<String, String>()
    private val serverTemplate = HashMap<String, String>()
    private var serverVersion = 0
    /**
     * This is held only in memory, so every process starts with nothing activated, unlike the real
     * SDK, which keeps its activated values across app restarts.
     */
    private val activated = HashMap<String, String>()
    private var activatedVersion = -1

    /**
     * Accepted as the real SDK does; the minimum fetch interval throttles calls to the Remote Config
     * server, and with no server here every fetch reads the stand-in's template.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads an XML resource of the form <defaultsMap><entry><key/><value/></entry>...</defaultsMap>. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        val entries = HashMap<String, String>()
        app.applicationContext.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            key?.let { entries[it] = value ?: "" }
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        synchronized(lock) {
            defaults.clear()
            defaults.putAll(entries)
        }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to read the defaults of resource $resourceId", e)
        Tasks.forException(e)
    }

    /** True when this call activated a template not yet active (the first call always does). */
    fun fetchAndActivate(): Task<Boolean> = synchronized(lock) {
        // The real SDK reuses its cached fetch within the minimum fetch interval, but here a value
        // published by setRemoteValueForTest is picked up on the very next call.
        if (activatedVersion == serverVersion) return@synchronized Tasks.forResult(false)
        activated.clear()
        activated.putAll(serverTemplate)
        activatedVersion = serverVersion
        Tasks.forResult(true)
    }

    fun getBoolean(key: String): Boolean = value(key) { raw ->
        when {
            TRUE.matches(raw) -> true
            FALSE.matches(raw) -> false
            else -> null
        }
    } ?: false

    fun getString(key: String): String = value(key) { it } ?: ""

    fun getLong(key: String): Long = value(key) { it.trim().toLongOrNull() } ?: 0L

    /**
     * The stand-in's own test hook, not a Remote Config API: publishes [value] for [key] on the
     * stand-in's "server"; the app sees it after its next fetchAndActivate.
     */
    fun setRemoteValueForTest(key: String, value: String) = synchronized(lock) {
        serverTemplate[key] = value
        serverVersion++
    }

    /** The first source holding [key] whose value [convert] accepts; a value it refuses is logged and skipped. */
    private fun <T> value(key: String, convert: (String) -> T?): T? = synchronized(lock) {
        listOf(activated, defaults).firstNotNullOfOrNull { source ->
            source[key]?.let { raw ->
                convert(raw).also { if (it == null) Log.w(TAG, "Value \"$raw\" of parameter $key could not be converted") }
            }
        }
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        /** The Remote Config of the default FirebaseApp, which must be initialized. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) { instances.getOrPut(app.name) { FirebaseRemoteConfig(app) } }
        }
    }
}

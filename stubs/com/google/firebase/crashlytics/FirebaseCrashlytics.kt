// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics. The served firebase-crashlytics
// AAR cannot start here: its registrar throws "The Crashlytics build ID is missing" unless the
// Crashlytics Gradle plugin has written a build id into the resources, and with that registrar on
// the manifest FirebaseApp.initializeApp fails as a whole. This stand-in keeps the user id, custom
// keys and log lines in memory and writes recorded exceptions to Logcat; it uploads nothing.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.FirebaseApp
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {

    @Volatile
    private var collectionEnabled = true

    @Volatile
    private var userId: String? = null

    private val customKeys = ConcurrentHashMap<String, String>()

    /** The latest log lines, as the real SDK keeps a bounded log to attach to the next report. */
    private val logs = ArrayDeque<String>()

    fun log(message: String) = synchronized(logs) {
        // Bounded at 64 lines, dropping the oldest, whereas the real SDK bounds its log at 64 KB.
        if (logs.size == MAX_LOGS) logs.removeFirst()
        logs.addLast(message)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    /** A non-fatal report: the exception with the user id, custom keys and log lines it would carry. */
    fun recordException(throwable: Throwable) {
        if (!collectionEnabled) return
        val lines = synchronized(logs) { logs.toList() }
        Log.w(TAG, "Non-fatal exception (userId=$userId, keys=$customKeys, logs=$lines)", throwable)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        // Kept only for this process and checked only by recordException, whereas the real setting
        // persists across app launches.
        collectionEnabled = enabled
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val MAX_LOGS = 64
        private val instances = HashMap<String, FirebaseCrashlytics>()

        /** The Crashlytics of the default FirebaseApp, which must be initialized. */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) { instances.getOrPut(app.name) { FirebaseCrashlytics() } }
        }
    }
}

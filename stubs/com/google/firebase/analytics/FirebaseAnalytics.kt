// Stand-in for com.google.firebase.analytics.FirebaseAnalytics. The served firebase-analytics AAR
// loads under Robolectric but collects nothing: its measurement code is a Google Play services
// module (DynamiteModule), so it logs "Data collection startup failed". This stand-in keeps the
// events in memory, writes them to Logcat and sends nothing anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** The events logged while collection was enabled, oldest first, with the user id then set. */
    internal val events: MutableList<Triple<String, Bundle, String?>> = Collections.synchronizedList(ArrayList())

    @Volatile
    private var collectionEnabled = true

    @Volatile
    private var userId: String? = null

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        val copy = Bundle(params ?: Bundle.EMPTY)
        events += Triple(name, copy, userId)
        Log.d(TAG, "Logging event: name=$name, params=$copy, userId=$userId")
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    object Param {
        const val CONTENT_TYPE = "content_type"
    }

    object Event {
        const val SHARE = "share"
    }

    companion object {
        private const val TAG = "FA"

        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** One instance per process, as in the real SDK. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}

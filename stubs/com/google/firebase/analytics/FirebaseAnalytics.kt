// Stand-in for com.google.firebase.analytics.FirebaseAnalytics. The served firebase-analytics AAR
// loads under Robolectric but collects nothing: its measurement code is a Google Play services
// module (DynamiteModule), so it logs "Data collection startup failed". This stand-in writes each
// event to Logcat (tag "FA", which Robolectric's ShadowLog shows) and sends nothing anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    @Volatile
    private var collectionEnabled = true

    @Volatile
    private var userId: String? = null

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        Log.d(TAG, "Logging event: name=$name, params=${params ?: Bundle.EMPTY}, userId=$userId")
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

// Stand-in for the Kotlin extension of Firebase Analytics (com.google.firebase.analytics.ktx, not
// served by the registry).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/** The FirebaseAnalytics of the default FirebaseApp's context. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

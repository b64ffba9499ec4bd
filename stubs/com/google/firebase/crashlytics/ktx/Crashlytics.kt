// Stand-in for the Kotlin extension of Firebase Crashlytics (com.google.firebase.crashlytics.ktx,
// not served by the registry).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The FirebaseCrashlytics of the default FirebaseApp. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

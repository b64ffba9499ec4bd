// Stand-in for the Kotlin extension of Firebase Auth (com.google.firebase.auth.ktx, not served by
// the registry).
package com.google.firebase.auth.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** The FirebaseAuth of [app]. */
fun Firebase.auth(app: FirebaseApp): FirebaseAuth = FirebaseAuth.getInstance(app)

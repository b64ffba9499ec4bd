// Stand-in for the Kotlin extension of Firebase Realtime Database (com.google.firebase.database.ktx,
// not served by the registry).
package com.google.firebase.database.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The FirebaseDatabase of [app]. */
fun Firebase.database(app: FirebaseApp): FirebaseDatabase = FirebaseDatabase.getInstance(app)

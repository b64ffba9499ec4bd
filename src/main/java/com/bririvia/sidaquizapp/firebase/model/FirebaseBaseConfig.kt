/*
 * Holds the auth instance and a database reference: forceToOnline cycles the database connection
 * off and back on, and isUserNotConnected reports when no user is signed in.
 */
package com.bririvia.sidaquizapp.firebase.model

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference

class FirebaseBaseConfig(val firebaseAuth: FirebaseAuth, val databaseReference: DatabaseReference) {

    fun forceToOnline(){
        databaseReference.database.goOffline()
        databaseReference.database.goOnline()
    }
    fun isUserNotConnected() = (firebaseAuth.currentUser == null)
}

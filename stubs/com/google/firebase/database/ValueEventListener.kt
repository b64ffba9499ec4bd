// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database is not
// served by the registry).
package com.google.firebase.database

/** Told the whole value at a location, once or on every change, or why it can no longer be read. */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

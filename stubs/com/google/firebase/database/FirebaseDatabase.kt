// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database is not
// served by the registry): the database of one FirebaseApp, held in memory for the process.
package com.google.firebase.database

import com.google.firebase.FirebaseApp

/**
 * Unlike the real FirebaseDatabase, it has no getInstance(url), setPersistenceEnabled() or
 * useEmulator().
 */
class FirebaseDatabase private constructor(private val app: FirebaseApp, internal val repo: Repo) {

    /** The root of the database. */
    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    internal val url: String
        get() = app.options.databaseUrl ?: "https://${app.options.projectId}-default-rtdb.firebaseio.com"

    /** Writes made while offline are applied locally; their tasks complete once back online. */
    fun goOffline() = repo.goOffline()

    fun goOnline() = repo.goOnline()

    companion object {
        private val repos = HashMap<String, Repo>()
        private val instances = HashMap<String, FirebaseDatabase>()

        /** One tree per app name: every FirebaseDatabase of that name in the process sees the same data. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseDatabase = synchronized(instances) {
            instances[app.name]?.takeIf { it.app === app }
                ?: FirebaseDatabase(app, repos.getOrPut(app.name) { Repo(app.name) }).also { instances[app.name] = it }
        }
    }
}

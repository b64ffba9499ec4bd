// Part of the stand-in for Firebase Realtime Database (not served by the registry): the one tree of
// an app name, standing for that app's database server, and the listens on it. Events go to the main
// looper, first with the current value and again whenever the value a listen sees changes. Reads and
// writes are refused with PERMISSION_DENIED while that app's FirebaseAuth has no signed-in user, as
// rules of the form "auth != null" do, and signing out cancels the listens.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

internal data class QuerySpec(
    val path: List<String>,
    val orderByChild: List<String>? = null,
    val hasEqualTo: Boolean = false,
    val equalTo: Any? = null,
)

internal class Repo(appName: String) {

    private class Registration(val spec: QuerySpec, val listener: ValueEventListener, val single: Boolean) {
        var lastValue: Any? = null
        @Volatile var active = true
    }

    private val lock = Any()
    private val auth = FirebaseAuth.forAppName(appName)
    private var root: Any? = null
    private val registrations = ArrayList<Registration>()
    private var online = true
    private val unacknowledged = ArrayList<TaskCompletionSource<Void>>()
    private val mainThread by lazy { Handler(Looper.getMainLooper()) }

    init {
        auth.signOutListeners.add { cancelAll(DatabaseError.permissionDenied()) }
    }

    private fun signedIn() = auth.currentUser != null

    fun listen(spec: QuerySpec, listener: ValueEventListener, single: Boolean) = synchronized(lock) {
        if (!signedIn()) {
            val error = DatabaseError.permissionDenied()
            mainThread.post { listener.onCancelled(error) }
            return@synchronized
        }
        val registration = Registration(spec, listener, single)
        registrations += registration
        deliver(registration)
    }

    fun unlisten(spec: QuerySpec, listener: ValueEventListener) = synchronized(lock) {
        registrations.removeAll { registration ->
            (registration.spec == spec && registration.listener === listener).also { if (it) registration.active = false }
        }
    }

    /** Applies every (path, stored value) of [changes] at once; null removes. */
    fun write(changes: Map<List<String>, Any?>): Task<Void> = synchronized(lock) {
        val done = TaskCompletionSource<Void>()
        // A write is refused here before the tree changes, whereas the real SDK applies a write
        // locally at once, firing local listeners, and reverts it only when the server denies it.
        if (!signedIn()) {
            done.setException(DatabaseError.permissionDenied().toException())
            return@synchronized done.task
        }
        var updated = root
        changes.forEach { (path, value) -> updated = Node.set(updated, path, value) }
        root = updated
        registrations.filter { !it.single && !Node.same(view(it.spec).first, it.lastValue) }.forEach { deliver(it) }
        // Offline, the write is applied here at once but stays unacknowledged until goOnline.
        if (online) done.setResult(null) else unacknowledged += done
        done.task
    }

    fun goOffline() = synchronized(lock) { online = false }

    fun goOnline() = synchronized(lock) {
        online = true
        unacknowledged.forEach { it.setResult(null) }
        unacknowledged.clear()
    }

    private fun deliver(registration: Registration) {
        val (value, order) = view(registration.spec)
        registration.lastValue = value
        val snapshot = DataSnapshot(registration.spec.path.lastOrNull(), value, order)
        mainThread.post {
            // A single-value listen stays registered until it has fired, so it can still be removed.
            if (registration.single) synchronized(lock) { registrations.remove(registration) }
            if (registration.active) {
                if (registration.single) registration.active = false
                registration.listener.onDataChange(snapshot)
            }
        }
    }

    private fun cancelAll(error: DatabaseError) = synchronized(lock) {
        registrations.forEach { registration ->
            registration.active = false
            mainThread.post { registration.listener.onCancelled(error) }
        }
        registrations.clear()
    }

    /** The value a query sees, and the order of its children when it is ordered by a child. */
    private fun view(spec: QuerySpec): Pair<Any?, List<String>?> {
        val node = Node.get(root, spec.path)
        val orderBy = spec.orderByChild ?: return node to null
        val children = (node as? Map<*, *>)?.entries ?: return null to null
        val matching = children
            .filter { !spec.hasEqualTo || Node.same(Node.get(it.value, orderBy), spec.equalTo) }
            .sortedWith(compareBy<Map.Entry<*, *>, Any?>(Node.valueOrder) { Node.get(it.value, orderBy) }
                .thenBy(Node.keyOrder) { it.key as String })
        return Node.mapOf(matching.associate { it.key as String to it.value }) to matching.map { it.key as String }
    }
}

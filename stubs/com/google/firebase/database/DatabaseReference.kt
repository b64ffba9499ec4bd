// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database is not
// served by the registry): a location in the app's tree, to read, listen to and write.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import java.security.SecureRandom

/**
 * The real DatabaseReference also has getParent(), getRoot(), runTransaction() and onDisconnect(),
 * which this one lacks.
 */
class DatabaseReference internal constructor(db: FirebaseDatabase, private val path: List<String>) :
    Query(db, QuerySpec(path)) {

    /** The last part of the path; null for the root. */
    val key: String?
        get() = path.lastOrNull()

    val database: FirebaseDatabase
        get() = db

    /** [pathString] may hold several parts, as "a/b/c". */
    fun child(pathString: String): DatabaseReference = DatabaseReference(db, path + Node.segments(pathString))

    /** A new child whose key is unique and sorts after the keys pushed before it. */
    fun push(): DatabaseReference = child(PushIds.next())

    /** Replaces the value here: a model object (by its properties), a map, list, string, number or boolean. */
    fun setValue(value: Any?): Task<Void> = db.repo.write(mapOf(path to ClassMapper.serialize(value)))

    /** Writes each value at its path (relative to here, may hold "/"); other children are left as they are. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        db.repo.write(update.entries.associate { (k, v) -> (path + Node.segments(k)) to ClassMapper.serialize(v) })

    fun removeValue(): Task<Void> = setValue(null)

    /**
     * Path parts are joined as they are, whereas the real toString URL-encodes each one.
     */
    override fun toString(): String = db.url.trimEnd('/') + path.joinToString("") { "/$it" }

    /**
     * Push keys: 8 characters of the time in milliseconds, then 12 random ones (raised by one when
     * two keys share a millisecond), in an alphabet that sorts in ASCII order, so keys sort by time.
     */
    private object PushIds {
        private const val CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        private val random = SecureRandom()
        private val lastRandom = IntArray(12)
        private var lastTime = 0L

        @Synchronized
        fun next(): String {
            // The local clock alone times the key, whereas real push ids add the client's
            // estimated server-time offset.
            val now = maxOf(System.currentTimeMillis(), lastTime)
            if (now == lastTime) {
                var i = lastRandom.size - 1
                while (i >= 0 && lastRandom[i] == CHARS.length - 1) lastRandom[i--] = 0
                if (i >= 0) lastRandom[i]++
            } else {
                for (i in lastRandom.indices) lastRandom[i] = random.nextInt(CHARS.length)
            }
            lastTime = now
            val key = StringBuilder(20)
            var time = now
            val timeChars = CharArray(8)
            for (i in 7 downTo 0) {
                timeChars[i] = CHARS[(time % CHARS.length).toInt()]
                time /= CHARS.length
            }
            key.append(timeChars)
            lastRandom.forEach { key.append(CHARS[it]) }
            return key.toString()
        }
    }
}

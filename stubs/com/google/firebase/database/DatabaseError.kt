// Stand-in for com.google.firebase.database.DatabaseError and DatabaseException (Firebase Realtime
// Database is not served by the registry).
package com.google.firebase.database

/** Why a listen or a write was refused; handed to ValueEventListener.onCancelled. */
class DatabaseError internal constructor(val code: Int, val message: String) {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString(): String = "DatabaseError: $message"

    companion object {
        /** The app's Auth has no signed-in user, so the rules refuse the read or write. */
        const val PERMISSION_DENIED = -3

        /**
         * The real PERMISSION_DENIED error carries a longer message than just "Permission denied".
         */
        internal fun permissionDenied() = DatabaseError(PERMISSION_DENIED, "Permission denied")
    }
}

/** A value that cannot be mapped, an invalid key, or a refused operation. */
class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

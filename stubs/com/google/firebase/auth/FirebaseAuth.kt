// Stand-in for com.google.firebase.auth (Firebase Auth is not served by the registry): a per-app
// session that custom-token sign-in fills and signOut clears. There is no Auth server here: the
// token is not verified, only read for its uid; the Realtime Database stand-in of the same app reads
// currentUser to allow or refuse its reads and writes.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Told when the user signs out; the Realtime Database stand-in cancels its listens then. */
    internal val signOutListeners = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Succeeds for any non-blank token. The user's uid is the token's "uid" claim when the token is a
     * JWT (as the custom tokens minted by the Admin SDK are), else the token itself.
     */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isBlank()) {
            return Tasks.forException(FirebaseException("The custom token format is incorrect. Please check the documentation."))
        }
        // Firebase Auth sends the custom token to its server and fails when the signature is
        // wrong. Here any non-blank string signs in. The uid is the unverified "uid" claim of a
        // three-part token, or else the whole token, and email is null.
        val user = FirebaseUser(uidOf(token), null)
        currentUser = user
        return Tasks.forResult(SignInResult(user))
    }

    fun signOut() {
        if (currentUser != null) {
            currentUser = null
            signOutListeners.forEach { it() }
        }
    }

    private fun uidOf(token: String): String {
        val parts = token.split('.')
        if (parts.size == 3) {
            runCatching {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
                val uid = JSONObject(payload).optString("uid")
                if (uid.isNotEmpty()) return uid
            }
        }
        return token
    }

    private class SignInResult(override val user: FirebaseUser) : AuthResult {
        // A custom token is no provider credential.
        override val credential: AuthCredential? = null
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        /** One session per app name, shared by every caller in the process. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = forAppName(app.name)

        internal fun forAppName(name: String): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(name) { FirebaseAuth() }
        }
    }
}

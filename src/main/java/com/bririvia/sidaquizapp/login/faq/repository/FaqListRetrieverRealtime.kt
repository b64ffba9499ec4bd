/*
 * Wraps the Firebase callbacks in suspendCancellableCoroutine so that retrieveFaqList runs its
 * steps in sequence: get or register the named app, fetch the token, sign in, read the node once,
 * and map the children. A missing token or a failed sign-in throws before the try, so signOut
 * follows only a read that has started, and the finally block runs it on success and on failure
 * alike.
 */
package com.bririvia.sidaquizapp.login.faq.repository

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.login.faq.models.FaqItem
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the FAQ list of a tag from the services Realtime Database (node faq/{tag}), signed in with
 * the services custom token; the session is closed once the list is read.
 */
class FaqListRetrieverRealtime(
    private val context: Context,
    private val tokenAPI: RetrofitTokenCall
) : FaqListRetrieverItf {

    /**
     * A separate name keeps this app apart from the default Firebase app, each with its own
     * signed-in session.
     */
    private val appName = "services"

    override suspend fun retrieveFaqList(tag: FaqTag): List<FaqItem> {
        val app = servicesApp()
        val auth = Firebase.auth(app)
        val token = tokenAPI.getServicesToken().body()
        // A null or blank token ends the read with an exception, which FaqViewModel turns into an
        // error when it has no list to show.
        if (token.isNullOrBlank())
            throw IllegalStateException("Token dei servizi non disponibile")
        signIn(auth, token)
        try {
            val snapshot = readOnce(app, tag)
            // getValue gives null for a child without a value, and mapNotNull drops it. Blank
            // questions are skipped and the rest are sorted by position, so positions 3, 1, 2 come
            // out as 1, 2, 3, with ties keeping database order.
            return snapshot.children
                .mapNotNull { it.getValue(FaqItem::class.java) }
                .filter { it.question.isNotBlank() }
                .sortedBy { it.position }
        } finally {
            auth.signOut()
        }
    }

    /**
     * The Firebase app of the services database, registered under its own name the first time.
     */
    private fun servicesApp(): FirebaseApp =
        try {
            // Firebase.app throws when no app has this name, which sends the first call to the
            // registration below.
            Firebase.app(appName)
        } catch (e: Exception) {
            val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.SERVICES_APPLICATION_ID))
                .setApiKey(context.getString(R.string.SERVICES_API_KEY))
                .setDatabaseUrl(context.getString(R.string.SERVICES_DATABASE_URL))
                .build()
            FirebaseApp.initializeApp(context, options, appName)
            Firebase.app(appName)
        }

    /**
     * The listener resumes exactly once, either with Unit or with the task's exception.
     */
    private suspend fun signIn(auth: FirebaseAuth, token: String) =
        suspendCancellableCoroutine { continuation ->
            auth.signInWithCustomToken(token).addOnCompleteListener { task ->
                if (task.isSuccessful) continuation.resume(Unit)
                else continuation.resumeWithException(
                    task.exception ?: IllegalStateException("Autenticazione ai servizi fallita")
                )
            }
        }

    private suspend fun readOnce(app: FirebaseApp, tag: FaqTag): DataSnapshot =
        suspendCancellableCoroutine { continuation ->
            Firebase.database(app).reference.child(FAQ_NODE).child(tag.tag)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        continuation.resume(snapshot)
                    }

                    // A refused read resumes with an exception, so retrieveFaqList throws after
                    // its finally block has signed out.
                    override fun onCancelled(error: DatabaseError) {
                        LogManager.d("FaqListRetrieverRealtime", error.toString())
                        continuation.resumeWithException(error.toException())
                    }
                })
        }

    companion object {
        private const val FAQ_NODE = "faq"
    }
}

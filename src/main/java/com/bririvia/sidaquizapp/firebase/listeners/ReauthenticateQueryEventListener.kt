/*
 * Wraps a Realtime Database query listener with an optional timeout and a retry after a
 * permission-denied cancel. Results and failures go to the OnResultsSnapshot callbacks. timeoutJob
 * is shared between the timer coroutine and the listener callbacks, and any data or cancellation
 * cancels it. On PERMISSION_DENIED the caller's reAuthenticate runs, and its success callback
 * restarts the timer and re-registers this listener, single-shot or continuous.
 */
package com.bririvia.sidaquizapp.firebase.listeners

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.bririvia.sidaquizapp.codeutils.OnResultsSnapshot
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReauthenticateQueryEventListener(
    private val onResultsSnapshot : OnResultsSnapshot = OnResultsSnapshot(),
    private val reAuthenticate: (onSuccess: () -> Unit) -> Unit,
    private val query: Query,
    private val singleEvent: Boolean = false,
    private val timeoutMms: Long = -1 // -1 = nessun timeout
) : ValueEventListener {

    private var timeoutJob: Job? = null

    init {

        // A value of zero or below, such as the default -1, disables the timeout; the timer starts
        // at construction, not when the listener is attached.
        if(timeoutMms > 0){
            LogManager.d("ReauthenticateQueryEventListener", "init timeout $timeoutMms")
            startTimeout()
        }
    }

    private fun startTimeout() {

        // Cancelling any earlier job keeps a single live timer across re-authentication restarts.
        timeoutJob?.cancel()
        timeoutJob = CoroutineScope(Dispatchers.IO).launch {

            LogManager.d("ReauthenticateQueryEventListener", "inizio timeout")
            delay(timeoutMms)

            LogManager.e("ReauthenticateQueryEventListener","Timeout scaduto, rimuovo l'ascoltatore")
            // Detaching first stops Firebase from delivering further snapshots after the timeout
            // has been reported.
            query.removeEventListener(this@ReauthenticateQueryEventListener)

            withContext(Dispatchers.Main) {
                onResultsSnapshot.onFailed(ConnectException("Il server ci ha messo troppo a rispondere"))
            }
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {

        timeoutJob?.cancel()
        onResultsSnapshot.onSucceeded(snapshot)
    }

    override fun onCancelled(error: DatabaseError) {

        LogManager.d("ReauthenticateQueryEventListener","onCancelled $error")

        timeoutJob?.cancel()

        // onFailed fires even for permission errors, so callers see a failure before any retry
        // result.
        onResultsSnapshot.onFailed(error.toException())

        if(error.code == DatabaseError.PERMISSION_DENIED){
            reAuthenticate {
                LogManager.d("ReauthenticateQueryEventListener", "reAuthenticate")
                if(timeoutMms > 0)
                    startTimeout()
                if(singleEvent)
                    // Re-adding this same instance keeps the same callbacks, so a successful retry
                    // still reaches onSucceeded.
                    query.addListenerForSingleValueEvent(this)
                else
                    query.addValueEventListener(this)
            }
        }
    }
}

/*
 * Wraps a Firebase value listener so that data and errors reach an OnResultsSnapshot, with an
 * optional timeout and a retry after re-authentication. A positive timeoutMms starts a timer as
 * soon as the instance is built. onDataChange and onCancelled both stop that timer. On
 * PERMISSION_DENIED the failure is reported first. Then reAuthenticate gets a callback that
 * restarts the timer and registers this same instance again, as a single or a continuous listener
 * depending on singleEvent.
 */
package com.bririvia.sidaquizapp.firebase.listeners

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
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

/**
 * A timeoutMms of zero or less, such as the default -1, turns the timeout off. reAuthenticate gets
 * the retry step as its argument and is expected to call it once re-authentication is done.
 */
class ReauthenticateReferenceEventListener(
    private val onResultsSnapshot: OnResultsSnapshot = OnResultsSnapshot(),
    private val reAuthenticate: ((() -> Unit) -> Unit),
    private val databaseReference: DatabaseReference,
    private val singleEvent: Boolean = false,
    private val timeoutMms: Long = -1L
) : ValueEventListener {

    private var timeoutJob: Job? = null
    init {
        if (timeoutMms > 0L) {
            startTimeout()
        }
    }


    private fun startTimeout() {
        // Cancelling any earlier job first keeps at most one timer running for this instance.
        timeoutJob?.cancel()
        timeoutJob = CoroutineScope(Dispatchers.IO).launch {
            LogManager.d(TAG, "startTimeout $timeoutMms $databaseReference")
            delay(timeoutMms)
            LogManager.e(TAG, "startTimeout Timeout scaduto, rimuovo l'ascoltatore")
            // The listener is removed before onFailed runs, so no late snapshot can follow the
            // timeout failure.
            databaseReference.removeEventListener(this@ReauthenticateReferenceEventListener)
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
        timeoutJob?.cancel()
        onResultsSnapshot.onFailed(error.toException())
        // Only PERMISSION_DENIED leads to a retry; any other code ends with the onFailed call
        // above. A caller can therefore get onFailed and later onSucceeded from the same listener.
        when (error.code) {
            DatabaseError.PERMISSION_DENIED -> {
                reAuthenticate {
                    /** reStart the timeout */
                    if (timeoutMms > 0L) {
                        startTimeout()
                    }
                    LogManager.d(TAG, "reAuthenticate")
                    if(singleEvent){
                        // Because the same instance is registered again, another denial starts
                        // another re-authentication round.
                        databaseReference.addListenerForSingleValueEvent(this)
                    }
                    else{
                        databaseReference.addValueEventListener(this)
                    }

                }
            }
        }
    }

    companion object {
        private const val TAG = "ReauthenticateReferenceEventListener"
    }
}

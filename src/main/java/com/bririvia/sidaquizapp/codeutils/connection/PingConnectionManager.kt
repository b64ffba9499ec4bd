/*
 * Runs a reachability loop. Each round, checkConnection calls ping and turns its result, together
 * with the previous round, into a PingConnectionState. It logs only changes and hands every state
 * to onResult before waiting again. The running flag is shared between the loop and
 * terminateCheck, which may be called from another thread.
 */
package com.bririvia.sidaquizapp.codeutils.connection

import com.bririvia.sidaquizapp.retrofit.bbbutils.BBBHttpRequest
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlin.coroutines.coroutineContext

/**
 * Outcome of one ping round, compared with the round before it.
 */
enum class PingConnectionState {
    CONNECTED,
    DISCONNECTED,
    /** The server answered again after at least one round without an answer. */
    RECONNECTED;

    fun isReconnected() = this == RECONNECTED
}

/**
 * Checks the connection while a page that depends on a live server (the online lesson) is open:
 * every [intervalMillis] it opens a TCP connection to the host of [url] and reports each round to
 * the caller, so that after a loss of connection the caller can force its clients back online.
 * The loop runs until [terminateCheck] is called or the calling coroutine is cancelled.
 */
class PingConnectionManager(
    private val url: String = BBBHttpRequest.baseUrl,
    private val intervalMillis: Long = 5_000,
    private val timeoutMillis: Int = 3_000
) {
    /**
     * Volatile, so a false written by terminateCheck from another thread is seen by the loop.
     */
    @Volatile
    private var running = false

    suspend fun checkConnection(onResult: (PingConnectionState) -> Unit) {
        // Set here, so a terminateCheck made before checkConnection starts has no effect.
        running = true
        // Starts as connected, so a first successful round reports CONNECTED and only a recovery
        // after a failed round reports RECONNECTED.
        var wasConnected = true
        while (running && coroutineContext.isActive) {
            val connected = ping()
            val state = when {
                connected && !wasConnected -> PingConnectionState.RECONNECTED
                connected -> PingConnectionState.CONNECTED
                else -> PingConnectionState.DISCONNECTED
            }
            if (connected != wasConnected) {
                LogManager.d("PingConnectionManager", "connection state: $state")
            }
            wasConnected = connected
            onResult(state)
            // After terminateCheck the loop still finishes this delay, so it stops up to one
            // interval later; cancellation ends it at once.
            delay(intervalMillis)
        }
    }

    fun terminateCheck() {
        running = false
    }

    private fun ping(): Boolean {
        return try {
            val target = URL(url)
            val port = if (target.port != -1) target.port else target.defaultPort
            Socket().use { socket ->
                socket.connect(InetSocketAddress(target.host, port), timeoutMillis)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}

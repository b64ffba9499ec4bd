/*
 * Makes a caller wait until a minimum time has passed since this object was created.
 */
package com.bririvia.sidaquizapp.shared.timeutils

import kotlinx.coroutines.delay

class WaitTimeProcedure(private val minTimeMillis: Long = 0L) {

    private val startTimestampMillis = System.currentTimeMillis()

    suspend fun delayIfNecessary() {
        val elapsedTimeMillis = System.currentTimeMillis() - startTimestampMillis
        // For example, a minimum of 500 ms with 200 ms elapsed waits the remaining 300 ms.
        if (elapsedTimeMillis < minTimeMillis) {
            delay(minTimeMillis - elapsedTimeMillis)
        }
    }
}

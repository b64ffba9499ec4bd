/*
 * Decides whether a timeout has elapsed since a stored timestamp, reading the current time from an
 * injected generator, so the timestamp and the timeout must use that generator's units.
 */
package com.bririvia.sidaquizapp.codeutils.time

import com.bririvia.sidaquizapp.shared.logger.LogManager

open class ExpirationTimeValidator(
    protected val unixTimeGenerator: UnixTimeGenerator = UnixTimeGeneratorSecondsImpl(),
) {

    fun isExpired(lastTimestampUtcSec: Long, expirationTimeout: Long): Boolean {
        var isExpired = false
        // A negative timeout disables expiry, so the result is false whatever the timestamp is.
        if (expirationTimeout < 0) {
            return false
        } else if (lastTimestampUtcSec > 0) {
            val timeElapsed = unixTimeGenerator.utcTimeNow - lastTimestampUtcSec
            // The comparison is inclusive: with now 1000, last 400 and timeout 600, the elapsed
            // time is 600 and the result is expired.
            if (timeElapsed >= expirationTimeout) {
                isExpired = true
            }
            LogManager.d("ExpirationTimeValidator", "isExpired: $isExpired, Tempo trascorso: $timeElapsed su $expirationTimeout")
            return isExpired
        } else {
            // A timestamp of zero or below is treated as never set and is always expired.
            return true
        }
    }
}

/*
 * Checks expiry against a timestamp kept in a repository, using the timeout fixed at construction
 * or one given per call, and on expiry stores the current time so the next window starts now.
 */
package com.bririvia.sidaquizapp.codeutils.time

class ExpirationTimeRepositoryValidator(
    unixTimeGenerator: UnixTimeGenerator = UnixTimeGeneratorSecondsImpl(),
    private val timestampRepository: TimestampRepository,
    private val expirationTimeoutSec: Long,
) : ExpirationTimeValidator(unixTimeGenerator) {

    fun isExpired(): Boolean {
        return isExpired(expirationTimeoutSec)
    }

    fun isExpired(differentExpirationTimeSec: Long): Boolean {
        val isExpired =
            super.isExpired(timestampRepository.getLastTimestamp(), differentExpirationTimeSec)
        // Se scaduto, aggiornare subito al nuovo timestamp
        if (isExpired) {
            // Because a stored value of zero or below counts as expired in the base check, the
            // first call always writes a timestamp, and later calls return false until the timeout
            // passes again.
            timestampRepository.setNewTimestamp(unixTimeGenerator.utcTimeNow)
        }
        return isExpired
    }
}

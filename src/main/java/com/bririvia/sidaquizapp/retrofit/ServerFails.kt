package com.bririvia.sidaquizapp.retrofit

import java.time.ZonedDateTime

/**
 * Server failures tracking data class
 * @property number is the count of failures
 * @property lastFailTimestamp is the time of the last failure
 * @property lastAttempt tells if the last attempt is in progress
 */
data class ServerFails (
    var number: Int = 0,
    var lastFailTimestamp: ZonedDateTime,
    var lastAttempt: Boolean = false
)

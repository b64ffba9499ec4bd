package com.bririvia.sidaquizapp.codeutils.time

/**
 * Timestamps here are compared against UnixTimeGenerator values, so both must share one unit.
 */
interface TimestampRepository {
    val lastTimestamp: Long
    fun setNewTimestamp(timestamp: Long)
}

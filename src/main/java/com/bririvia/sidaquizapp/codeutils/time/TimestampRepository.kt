/*
 * Abstracts storage of a single last-check timestamp that the expiry validator reads and
 * overwrites.
 */
package com.bririvia.sidaquizapp.codeutils.time

interface TimestampRepository {
    fun getLastTimestamp(): Long
    fun setNewTimestamp(timestamp: Long)
}

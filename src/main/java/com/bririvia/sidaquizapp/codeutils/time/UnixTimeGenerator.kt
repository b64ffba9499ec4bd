/*
 * Supplies the current UTC Unix time, in a unit that depends on the implementation.
 */
package com.bririvia.sidaquizapp.codeutils.time

interface UnixTimeGenerator {
    val utcTimeNow: Long
}

/*
 * Supplies the current date-time, with its zone, through one method.
 */
package com.bririvia.sidaquizapp.shared.timeutils

import java.time.ZonedDateTime

interface TimestampFactoryItf {

    fun getTimeNow() : ZonedDateTime
}

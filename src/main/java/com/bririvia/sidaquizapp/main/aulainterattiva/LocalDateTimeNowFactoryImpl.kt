/*
 * Default clock: the system's current time at UTC, returned as a LocalDateTime without offset.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import java.time.LocalDateTime
import java.time.ZoneOffset

class LocalDateTimeNowFactoryImpl : LocalDateTimeNowFactory {

    override fun getTimeNowUtc(): LocalDateTime {
        return LocalDateTime.now(ZoneOffset.UTC)
    }
}

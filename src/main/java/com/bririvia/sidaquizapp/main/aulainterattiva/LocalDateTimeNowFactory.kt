/*
 * Supplies the current UTC time, injected into MeetingSelectionManager's range checks.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import java.time.LocalDateTime

interface LocalDateTimeNowFactory {

    fun getTimeNowUtc(): LocalDateTime
}

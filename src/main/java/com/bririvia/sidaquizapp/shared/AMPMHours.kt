/*
 * Holds a 12-hour clock time: hours and minutes plus an AM/PM marker.
 */
package com.bririvia.sidaquizapp.shared

data class AMPMHours(
    override val hours:   Int,
    override val minutes: Int,
    val dayTime:  DayTime)
    : Hours
{
    enum class DayTime {
        AM,
        PM
    }
}

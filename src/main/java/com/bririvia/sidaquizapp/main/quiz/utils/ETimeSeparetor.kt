/*
 * Selects the unit suffixes convertSecondsToHoursMinutesAndSeconds puts after each field.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

enum class ETimeSeparetor {
    OreMinutiSecondi,
    ApiciOreMinutiSecondi,
}

/*
 * Scale of a progress value: 100 for percentages, 1 for fractions.
 */
package com.bririvia.sidaquizapp.shared

enum class ProgressType(val value: Float) {
    PERCENTAGE(100F),
    ZERO_ONE(1F)
}

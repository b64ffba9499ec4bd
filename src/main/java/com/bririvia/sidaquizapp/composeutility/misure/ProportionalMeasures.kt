package com.bririvia.sidaquizapp.composeutility.misure

open class ProportionalMeasures(
    val measureBounds1: MeasureBounds,
    val measureBounds2: MeasureBounds,
) {
    /**
     * Units of the first range per one unit of the second. Example: (650-450)/(16-13) ≈ 66.7.
     */
    val stepIncrease
        get() = measureBounds1.difference() / measureBounds2.difference()

    /**
     * Linear interpolation without clamping; callers go through convertInMeasure2InBorders.
     */
    private fun convertInMeasure2(valueMeasure1: Float) = measureBounds2.min +
            (valueMeasure1 - measureBounds1.min) / stepIncrease

    // Maps a value from the first range onto the second, clamped to the second range's bounds.
    fun convertInMeasure2InBorders(valueMeasure1: Float) = when {
        // Checking max first means a value equal to max maps exactly to the upper bound.
        valueMeasure1 >= measureBounds1.max -> measureBounds2.max
        valueMeasure1 < measureBounds1.min -> measureBounds2.min
        else -> convertInMeasure2(valueMeasure1)
    }
}

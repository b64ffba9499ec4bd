/*
 * A range given by its upper and lower bound; difference() returns max minus min, so 300 and 190
 * give 110.
 */
package com.bririvia.sidaquizapp.composeutility.misure

class MeasureBounds(
    val max: Float,
    val min: Float
) {
    fun difference() = max - min
}

/*
 * Immutable latitude and longitude pair of doubles, both defaulting to 0.0.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class GeoPoint(
    val lat:Double=0.0,
    val long:Double=0.0
)

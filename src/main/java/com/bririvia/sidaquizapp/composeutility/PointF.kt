package com.bririvia.sidaquizapp.composeutility

/**
 * Pair of float fractions or coordinates, the unitless counterpart of PointDp.
 */
data class PointF(
    var x: Float = 0f,
    var y: Float = 0f,
)

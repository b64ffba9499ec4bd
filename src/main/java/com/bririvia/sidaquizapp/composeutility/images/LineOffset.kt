/*
 * Holds the two endpoints of a line segment as Compose Offsets.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.ui.geometry.Offset

data class LineOffset(
    val start: Offset,
    val end: Offset
)

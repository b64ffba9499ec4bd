/*
 * Each corner as a sign vector: x -1 is left, y -1 is up, since Compose y grows downward.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.ui.geometry.Offset

enum class Directions(val vector: Offset) {
    TopLeft(Offset(-1f, -1f)), TopRight(Offset(1f, -1f)), BottomLeft(Offset(-1f, 1f)), BottomRight(
        Offset(1f, 1f)
    )
}

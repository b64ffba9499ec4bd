/*
 * Mutable indicator state whose index and swipe flag FirePosition forwards.
 */
package com.bririvia.sidaquizapp.main.quiz.progressIndicator

import androidx.compose.ui.geometry.Offset

data class PositionIndicator(
    var offset: Offset = Offset(x = -1F, y = -1F),
    var index: Int = 0,
    var inSwipe: Boolean = false
) {
    /**
     * Replaces only the generated toString; equals and copy still use all three properties.
     */
    override fun toString(): String {
        return "[$offset, index=$index, swipe: $inSwipe]"
    }
}

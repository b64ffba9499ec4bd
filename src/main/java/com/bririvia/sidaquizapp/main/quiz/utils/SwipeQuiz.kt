/*
 * Adds up drag distance across calls and reports a swipe once it reaches a quarter of the screen
 * width.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import kotlin.math.abs

class SwipeQuiz {
    var offset: Float = 0f

    fun dragGesture(distance: Float, screenWidth: Float): ESwipeType {
        var eSwipeType = ESwipeType.NO_SWIPE
        offset += distance
        // With a width of 1000 the threshold is 250: an offset of +260 gives LEFT_SWIPE and -260
        // gives RIGHT_SWIPE, after which the offset restarts at 0.
        if (abs(offset) >= screenWidth * 0.25f) {
            eSwipeType = if (offset > 0) ESwipeType.LEFT_SWIPE else ESwipeType.RIGHT_SWIPE
            reset()
        }
        return eSwipeType
    }

    fun reset() {
        offset = 0f
    }

}

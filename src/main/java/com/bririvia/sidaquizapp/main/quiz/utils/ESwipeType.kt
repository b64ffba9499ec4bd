/*
 * Swipe direction, each paired with a fixed integer value.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

enum class ESwipeType(val value: Int) {
    NO_SWIPE(0),
    LEFT_SWIPE(1),
    RIGHT_SWIPE(2),
}

/*
 * Shifts the animated offset by deltaY at once, with no animation, stopping any running animation.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun snapOffset(animatedOffset: Animatable<Float, AnimationVector1D>, deltaY: Float) {
    animatedOffset.snapTo(animatedOffset.value + deltaY)
}

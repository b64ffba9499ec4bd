/*
 * Ends a picker drag: flings the offset with the release velocity, makes it rest on a multiple of
 * halfNumbersColumnHeightPx, turns that resting offset into a list item, reports the item and then
 * resets the offset to zero.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import kotlin.math.abs

suspend fun <T> flingAndSelect(
    animatedOffset: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    list: List<T>,
    value: T,
    halfNumbersColumnHeightPx: Float,
    onValueChange: (T) -> Unit
) {
    // adjustTarget rounds the decay target to the nearest multiple of the half height, so with 100
    // px a target of 230 becomes 200 and a target of -270 becomes -300.
    val result = animatedOffset.fling(
        initialVelocity = velocity,
        animationSpec = exponentialDecay(frictionMultiplier = 20f),
        adjustTarget = {
            val coercedTarget = it % halfNumbersColumnHeightPx
            val coercedAnchors = listOf(
                -halfNumbersColumnHeightPx, 0f, halfNumbersColumnHeightPx
            )
            val coercedPoint = coercedAnchors.minByOrNull { point -> abs(point - coercedTarget) }!!
            val base = halfNumbersColumnHeightPx *
                    (it / halfNumbersColumnHeightPx).toInt()
            coercedPoint + base
        }
    )

    val newValue = result.endState.value

    val index = getItemIndexForOffset(list, value, newValue, halfNumbersColumnHeightPx)
    onValueChange(list[index])
    animatedOffset.snapTo(0f)
}

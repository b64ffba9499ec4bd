/*
 * Extends Animatable with a fling that either animates to an adjusted resting point or lets the
 * velocity decay naturally. The optional block is passed to both paths and runs on each animation
 * frame.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue

/**
 * Flings the offset with the given velocity. When adjustTarget is given, the point where the decay
 * would stop is passed to it and the offset animates to the adjusted point instead (e.g. snapped
 * to a label); otherwise it simply decays.
 */
internal suspend fun Animatable<Float, AnimationVector1D>.fling(
    initialVelocity: Float,
    animationSpec: DecayAnimationSpec<Float>,
    adjustTarget: ((Float) -> Float)?,
    block: (Animatable<Float, AnimationVector1D>.() -> Unit)? = null,
): AnimationResult<Float, AnimationVector1D> {
    // calculateTargetValue predicts where a pure decay from the current value with this velocity
    // would come to rest; only that prediction is passed to adjustTarget.
    val targetValue = animationSpec.calculateTargetValue(value, initialVelocity)
    val adjustedTarget = adjustTarget?.invoke(targetValue)

    // A non-null target switches to animateTo with Animatable's default spring, keeping the fling
    // velocity so the motion carries on without a jump.
    return if (adjustedTarget != null) {
        animateTo(
            targetValue = adjustedTarget,
            initialVelocity = initialVelocity,
            block = block
        )
    } else {
        // Reached only when no adjustTarget is given, since the adjuster itself returns a non-null
        // Float.
        animateDecay(
            initialVelocity = initialVelocity,
            animationSpec = animationSpec,
            block = block,
        )
    }
}

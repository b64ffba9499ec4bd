/*
 * Bundles the tempoRimasto text and the showRiepilogo callback, defaulting to an empty string and
 * a no-op lambda.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.runtime.Stable

@Stable
data class RiepilogoSchedaMinisterialeData(
    val tempoRimasto: String = "",
    val showRiepilogo: () -> Unit = {}
)

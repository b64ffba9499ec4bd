/*
 * Calls onResume or onPause each time the current lifecycle owner resumes or pauses, while this
 * composable stays composed. The observer reads the latest lambdas through updated state and is
 * removed when the effect is disposed.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun DisposableEffectWithLifeCycle(onResume: () -> Unit, onPause: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Safely update the current lambdas when a new one is provided
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)

    // Keyed on the owner, so a different owner disposes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                else -> {}
            }
        }
        // A lifecycle that is already resumed replays its events to a newly added observer, so
        // onResume runs right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // When the effect leaves the Composition, remove the observer
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/*
 * Bridges the Lifecycle observer API into composition. A DisposableEffect keyed on the owner adds
 * one LifecycleEventObserver and removes it on dispose, and the observer forwards each event to
 * the latest onEvent.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Hands every lifecycle event of the hosting owner (ON_PAUSE, ON_RESUME, ...) to onEvent while the
 * composable is in composition; the observer is removed when it leaves, so a player screen can
 * pause and release its player with the activity.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (Lifecycle.Event) -> Unit
) {
    // The latest lambda is used, so a recomposition with a new onEvent does not re-register.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // A different owner disposes the old observer and registers a new one on the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent(event) }
        // A newly added observer is also sent the events leading up to the owner's current state.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/*
 * Intercepts system back presses from Compose by adding an always-enabled OnBackPressedCallback to
 * the dispatcher taken from the composition. The callback object is built once and forwards to the
 * latest lambda, so recompositions with a new lambda do not re-register it.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Tracks the newest lambda so the remembered callback never calls a stale one.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    // Re-register the callback whenever the dispatcher changes and drop it on dispose
    DisposableEffect(dispatcher) {
        // When the dispatcher is null nothing is registered, so back presses pass through.
        dispatcher?.addCallback(backCallback)
        onDispose { backCallback.remove() }
    }
}

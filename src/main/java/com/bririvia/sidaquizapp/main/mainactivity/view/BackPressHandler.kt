package com.bririvia.sidaquizapp.main.mainactivity.view

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * While in composition, this consumes every back press that reaches the callback and routes it to
 * onBackPressed.
 */
@Composable
fun BackPressHandler(
        dispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // Safely update the current `onBackPressed` lambda when a new one is provided
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    // Remember in Composition a back callback that calls the `onBackPressed` lambda
    // Memoize `backCallback` across recompositions
    val backCallback = remember {
        // Always intercept back events.
        object : OnBackPressedCallback(enabled = true) {
            /**
             * Reads the latest lambda through the updated state, so the remembered callback never
             * calls a stale one.
             */
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher, so a new dispatcher removes the callback from the old one before
    // adding it to the new. A null dispatcher registers nothing, and back presses then pass
    // through.
    DisposableEffect (key1 = dispatcher) {
        dispatcher?.addCallback(backCallback)

        // When we leave the compose scope, we want to stop receiving updates
        onDispose {
            // Remove the callback from the back dispatcher when this is no longer used
            backCallback.remove()
        }
    }
}

package com.bririvia.sidaquizapp.composeutility

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun OnBackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // Keeps the newest lambda, so the remembered callback never calls a stale one after
    // recomposition.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    // Remember in Composition a back callback that calls the `onBackPressed` lambda
    val backCallback = remember {
        // Always intercept back events
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher: when it changes, the callback is removed and added again. With a
    // null dispatcher nothing is registered.
    DisposableEffect(dispatcher) {
        // Add callback to the backDispatcher
        dispatcher?.addCallback(backCallback)

        onDispose {
            // When the effect leaves the Composition, remove the callback
            backCallback.remove()
        }
    }
}

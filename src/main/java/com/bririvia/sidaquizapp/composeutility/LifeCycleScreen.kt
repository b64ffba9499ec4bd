package com.bririvia.sidaquizapp.composeutility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Follows the lifecycle of the screen it is composed in: every event is logged under screenName,
 * and onAppearing runs each time the screen comes to the foreground (ON_RESUME), the first time
 * included.
 */
@Composable
fun LifeCycleScreen(screenName: String, onAppearing: () -> Unit = {}) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnAppearing by rememberUpdatedState(onAppearing)

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            LogManager.d(screenName, "lifecycle: $event")
            if (event == Lifecycle.Event.ON_RESUME) {
                currentOnAppearing()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

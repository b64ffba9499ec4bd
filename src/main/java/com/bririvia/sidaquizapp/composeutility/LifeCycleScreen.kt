/*
 * Builds on ComposableLifecycle: one observer logs each event through LogManager and calls
 * onAppearing on ON_RESUME.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Follows the lifecycle of the screen it is composed in: every event is logged under screenName,
 * and onAppearing runs each time the screen comes to the foreground (ON_RESUME), the first time
 * included.
 */
@Composable
fun LifeCycleScreen(screenName: String, onAppearing: () -> Unit = {}) {
    ComposableLifecycle { event ->
        LogManager.d(screenName, "lifecycle: $event")
        // Other events are only logged.
        if (event == Lifecycle.Event.ON_RESUME) onAppearing()
    }
}

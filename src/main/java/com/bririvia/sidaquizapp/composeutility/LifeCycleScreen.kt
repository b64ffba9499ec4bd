package com.bririvia.sidaquizapp.composeutility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Screen-level lifecycle hook: every time the screen (re)appears, i.e. its host reaches ON_RESUME,
 * the screen is tracked under screenName and onAppearing runs; this is also the first appearance,
 * since the observer receives the events up to the current state when it is added.
 */
@Composable
fun LifeCycleScreen(screenName: String, onAppearing: () -> Unit = {}) {
    val currentOnAppearing by rememberUpdatedState(onAppearing)
    ComposableLifecycle { event ->
        LogManager.d(screenName, "lifecycle: $event")
        if (event == Lifecycle.Event.ON_RESUME) {
            trackScreen(screenName)
            currentOnAppearing()
        }
    }
}

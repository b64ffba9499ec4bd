/*
 * Collects a shared flow while this composable is in composition and hands each value to
 * navigateTo.
 */
package com.bririvia.sidaquizapp.composeutility.viewmodelevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun <T> NavigationScreenFlow(navigateTo: (T) -> Unit, readyToNavigate: SharedFlow<T>) {
    // Keyed on the flow, so collection restarts only when a different flow instance is passed.
    LaunchedEffect(readyToNavigate) {
        readyToNavigate.collect { params ->
            navigateTo(params)
        }
    }
}

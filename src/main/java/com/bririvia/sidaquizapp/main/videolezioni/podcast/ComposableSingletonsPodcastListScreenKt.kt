/*
 * Keeps four composable lambdas as single stored instances, each returned by an internal getter so
 * every caller gets the same object instead of a new lambda. They add a lazy-list gap, render the
 * podcast list from a fixed three-entry playlist state, draw the generic top bar, and show the
 * extra-material screen with no-op callbacks.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.database.entity.PodcastEntity
import com.bririvia.sidaquizapp.shared.TopBarGeneric

@Suppress("FunctionName")
object ComposableSingletonsPodcastListScreenKt {
    private val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    internal fun getLambda1(): @Composable LazyItemScope.() -> Unit = lambda1

    // Sample playlist for the list preview
    private val lambda2: @Composable () -> Unit = {
        val uiState: PodcastViewState = PodcastViewState.PlayListAvailable(
            listOf(
                PodcastEntity(1, "", "Primo podcast", 0, 0),
                PodcastEntity(2, "", "Secondo podcast", 1, 0),
                PodcastEntity(3, "", "Terzo podcast", 2, 0),
            )
        )
        PodcastListContent(uiState, {})
    }

    internal fun getLambda2(): @Composable () -> Unit = lambda2

    /**
     * isSystemInDarkTheme is read during composition, so the flag passed to the bar follows the
     * device configuration and updates when it changes.
     */
    private val lambda3: @Composable () -> Unit = {
        TopBarGeneric(isSystemInDarkTheme(), "Extra")
    }

    internal fun getLambda3(): @Composable () -> Unit = lambda3

    private val lambda4: @Composable () -> Unit = {
        MaterialeExtraScreen({}, {})
    }

    internal fun getLambda4(): @Composable () -> Unit = lambda4
}

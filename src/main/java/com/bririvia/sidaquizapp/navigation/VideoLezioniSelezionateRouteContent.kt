/*
 * Opens VideoLezioniSelezionateScreen for the id held in the entry's idVideoLezioni argument, and
 * passes the controller along.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateScreen

class VideoLezioniSelezionateRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The value is -1 only when the entry has no arguments bundle; if a bundle exists but
        // lacks the key, Bundle.getInt returns its default of 0.
        val idVideoLezioni: Int = entry.arguments?.getInt("idVideoLezioni") ?: -1
        VideoLezioniSelezionateScreen(
            navController,
            idVideoLezioni,
        )
    }
}

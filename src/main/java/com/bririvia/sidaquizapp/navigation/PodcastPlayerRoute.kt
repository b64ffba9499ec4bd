/*
 * Shows the podcast player for the id taken from the back-stack entry. It gives the screen a
 * callback that pops the back stack to leave it.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerScreen

/** Schermata del player podcast; l'id arriva dagli argomenti di navigazione (default -1). */
internal class PodcastPlayerRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // -1 is used only when the entry has no argument bundle at all.
        val id = entry.arguments?.getInt("id") ?: -1
        PodcastPlayerScreen(
            idPodcast = id,
            popback = { navController.popBackStack() }
        )
    }
}

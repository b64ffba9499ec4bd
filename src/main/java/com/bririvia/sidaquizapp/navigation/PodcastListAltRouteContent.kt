/*
 * Shows PodcastListScreen, and when a podcast id is picked, navigates to the player route with the
 * id appended as a path segment, so id 7 gives "<PodcastPlayer route>/7". navigateTo is called
 * with the controller as its first argument.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastListScreen

class PodcastListAltRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = PodcastListScreen { id ->
        navigateTo(navController, "${ScreenMain.PodcastPlayer.route}/$id", false)
    }
}

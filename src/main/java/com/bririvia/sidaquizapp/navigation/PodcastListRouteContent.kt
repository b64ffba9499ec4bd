/*
 * Shows PodcastListScreen, whose goToPodcastPlayer callback takes a podcast id and opens the
 * PodcastPlayer route with that id as its last path segment, so id 12 yields "<route>/12". It uses
 * the navigateTo extension.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastListScreen

class PodcastListRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = PodcastListScreen(goToPodcastPlayer = { id ->
        navController.navigateTo("${ScreenMain.PodcastPlayer.route}/$id", false)
    })
}

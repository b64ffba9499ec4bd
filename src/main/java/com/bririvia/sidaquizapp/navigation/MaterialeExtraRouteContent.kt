/*
 * Builds the extra-material destination by wiring MaterialeExtraScreen's two callbacks to
 * navigation. One opens the video lessons route and the other opens the podcast playlist route.
 * Both go through the navigateTo extension on the controller, with false as the second argument.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraScreen

class MaterialeExtraRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = MaterialeExtraScreen(
        navigateToVideolezioni = { navController.navigateTo(ScreenMain.VideoLezioni.route, false) },
        navigateToPodcast = {
            navController.navigateTo(
                ScreenMain.PodcastPlaylist.route,
                false
            )
        },
    )
}

/*
 * Maps the video lessons route to VideoLezioniScreen, which gets the shared NavHostController and
 * does its own navigation; the animation scope and back-stack entry are not read here.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniScreen

class VideoLezioniRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = VideoLezioniScreen(navController)
}

/*
 * Reads the dbiType and idVideo arguments and passes them to UrlVideoBuilderFromDb, which
 * VideoPlayerScreen receives along with the controller.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.videolezioni.VideoPlayerScreen
import com.bririvia.sidaquizapp.shared.UrlVideoBuilderFromDb

class VideoPlayerRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The value is -1 only when there is no arguments bundle; a missing key in an existing
        // bundle reads as 0, for both values.
        val dbiType: Int = entry.arguments?.getInt("dbiType") ?: -1
        val idVideo: Int = entry.arguments?.getInt("idVideo") ?: -1
        VideoPlayerScreen(navController, UrlVideoBuilderFromDb(dbiType, idVideo))
    }
}

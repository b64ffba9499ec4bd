/*
 * Shows ImageViewer for this destination with the held NavHostController, reading nothing from the
 * back-stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.images.ImageViewer

/** Image viewer. */
internal class ImageViewerRoute(private val navController: NavHostController) {
    /**
     * The operator invoke lets the route object be called like a composable function, as
     * route(scope, entry).
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ImageViewer(controller = navController)
    }
}

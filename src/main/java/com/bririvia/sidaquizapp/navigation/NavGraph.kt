/*
 * Builds the app's single navigation host and makes its controller reachable from any composable
 * inside it through a composition local.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Reading this outside SetupNavGraph's provider throws IllegalStateException through error, rather
 * than returning a null or default controller.
 */
val LocalNavController: ProvidableCompositionLocal<NavController> =
    compositionLocalOf { error("No NavController provided") }

@Composable
fun SetupNavGraph(navController: NavHostController) {
    CompositionLocalProvider(LocalNavController provides navController) {
        // The start route must match a destination that one of the builder calls below adds, or
        // NavHost cannot build the graph.
        NavHost(
            navController = navController,
            startDestination = AppScreens.AppLoginAndSplash.route,
        ) {
            // All five builder calls receive the same controller that the composition local
            // provides, so screens can navigate across these graphs using either one.
            ScreenNavigation(
                navController = navController,
            )
            loginGraph(
                navController = navController
            )
            mainGraph(
                navController = navController
            )
            quizGraph(
                navController = navController
            )
            settingGraph(
                navController = navController
            )
            aulaGraph(
                navController = navController
            )
        }
    }
}

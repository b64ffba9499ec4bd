/*
 * Wraps LoadingScreen in a composable that can be called like a function, and hands it the
 * NavHostController held from construction so the loading screen can move to the next destination
 * itself.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.login.loading.LoadingScreen

/**
 * LoadingContent:
 *
 * Responsabilità (SRP):
 *  - rendere LoadingScreen e cablare la navigazione con navController.
 *
 */
internal class LoadingContent(
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The controller is passed in through the designNavController parameter.
        LoadingScreen(designNavController = navController)
    }
}

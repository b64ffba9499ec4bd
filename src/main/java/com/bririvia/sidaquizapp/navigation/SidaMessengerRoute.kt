/*
 * Maps the messenger destination to SidaMessengerScreen, handing it the held NavHostController.
 * invoke ignores the scope and back-stack entry it receives.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.messenger.view.SidaMessengerScreen

/** Schermata messenger. */
internal class SidaMessengerRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SidaMessengerScreen(navController = navController)
    }
}

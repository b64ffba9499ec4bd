/*
 * Wraps InserimentoCodiceScreen in a composable that can be called like a function, and gives the
 * screen the NavHostController it holds from construction.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.login.logincode.view.InserimentoCodiceScreen

/**
 * InserimentoCodiceContent:
 *
 * Responsabilità (SRP):
 *  - rendere la InserimentoCodiceScreen e cablare la navigazione.
 *
 */
internal class InserimentoCodiceContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No route or argument is built here. Any navigation away from this destination happens
        // inside the screen through that controller.
        InserimentoCodiceScreen(
            navController = navController,
        )
    }
}

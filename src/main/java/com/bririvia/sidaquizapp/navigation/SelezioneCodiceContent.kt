/*
 * Wraps SelezioneCodiceScreen in a composable that can be called like a function, and gives it the
 * NavHostController held from construction.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.login.logincode.view.SelezioneCodiceScreen

/**
 * SelezioneCodiceContent:
 *
 * Responsabilità (SRP):
 *  - renderizzare la SelezioneCodiceScreen e cablare la navigazione.
 */
internal class SelezioneCodiceContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No route or argument is built here. Where the user goes next is decided inside
        // SelezioneCodiceScreen through that controller.
        SelezioneCodiceScreen(
            navController = navController,
        )
    }
}

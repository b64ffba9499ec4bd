/*
 * Maps the user-area destination to its screen: invoke takes the animation scope and back-stack
 * entry and shows AreaUtenteScreen with the held NavHostController.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.drawermenu.AreaUtenteScreen

/** Area utente. */
internal class AreaUtenteRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AreaUtenteScreen(navController = navController)
    }
}

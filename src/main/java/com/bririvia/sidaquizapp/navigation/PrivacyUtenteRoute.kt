/*
 * Maps the user privacy destination to PrivacyUtenteScreen, passing the held NavHostController.
 * invoke reads nothing from the scope or back-stack entry it receives.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteScreen

/** Privacy utente. */
internal class PrivacyUtenteRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PrivacyUtenteScreen(navController = navController)
    }
}

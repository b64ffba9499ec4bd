/*
 * Shows the account-properties screen for the old login flow with the held NavHostController. The
 * new-login variant is reached through its own route class.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.drawermenu.subview.ProprietaAccountScreenOldLogin

/** Proprieta account — vecchio login. */
internal class ProprietaAccountOldLoginRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ProprietaAccountScreenOldLogin(navController = navController)
    }
}

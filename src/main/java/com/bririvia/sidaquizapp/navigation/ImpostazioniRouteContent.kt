/*
 * Maps the settings route to ImpostazioniScreen and passes it the shared NavHostController, so the
 * screen handles its own navigation; scope and entry are not read here.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.drawermenu.ImpostazioniScreen

class ImpostazioniRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = ImpostazioniScreen(navController)
}

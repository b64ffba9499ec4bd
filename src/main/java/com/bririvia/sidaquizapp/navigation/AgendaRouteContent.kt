/*
 * Shows AgendaScreen as a route handler; the screen's back callback pops the navigation back
 * stack, which returns to whatever destination opened the agenda.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.agenda.AgendaScreen

class AgendaRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        AgendaScreen { navController.popBackStack() }
    }
}

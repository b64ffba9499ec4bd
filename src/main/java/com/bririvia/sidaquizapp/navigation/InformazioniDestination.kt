/*
 * Wraps InformazioniScreen in a composable with the animation scope and back stack entry
 * parameters used by navigation destinations.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.main.drawermenu.InformazioniScreen

@Composable
internal fun InformazioniDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    InformazioniScreen()
}

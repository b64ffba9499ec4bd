/*
 * Wraps RecensioneScreen in a composable taking the animation scope and back stack entry, so
 * navigation can show it.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.main.drawermenu.RecensioneScreen

@Composable
internal fun RecensioneDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    RecensioneScreen()
}

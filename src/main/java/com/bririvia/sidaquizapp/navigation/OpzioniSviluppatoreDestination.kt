/*
 * Exposes OpzioniSviluppatoreScreen as a navigation destination, a composable that receives the
 * animation scope and back stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreScreen

/**
 * Internal, so only this module can call it.
 */
@Composable
internal fun OpzioniSviluppatoreDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    OpzioniSviluppatoreScreen()
}

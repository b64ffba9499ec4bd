/*
 * Wraps AutoscuolaScreen in a composable that takes the animation scope and back stack entry, so a
 * navigation graph can show it.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaScreen

@Composable
internal fun AutoscuolaDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    AutoscuolaScreen()
}

/*
 * Exposes StatisticheScreen as a navigation destination, a composable taking the animation scope
 * and back stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheScreen

@Composable
internal fun StatisticheDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    StatisticheScreen()
}

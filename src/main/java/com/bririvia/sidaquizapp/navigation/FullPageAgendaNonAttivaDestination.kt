/*
 * Exposes FullPageAgendaNonAttiva as a navigation destination.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.composeutility.fullpage_information.FullPageAgendaNonAttiva

/**
 * Internal, so only code in this module can call this destination; its content is just the full
 * page.
 */
@Composable
internal fun FullPageAgendaNonAttivaDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    FullPageAgendaNonAttiva()
}

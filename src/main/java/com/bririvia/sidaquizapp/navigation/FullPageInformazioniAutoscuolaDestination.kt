/*
 * Adapts FullPageInformazioniAutoscuola to the destination shape, a composable that receives the
 * animation scope and the back stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.composeutility.fullpage_information.FullPageInformazioniAutoscuola

/**
 * Internal visibility limits registration of this destination to this module.
 */
@Composable
internal fun FullPageInformazioniAutoscuolaDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    FullPageInformazioniAutoscuola()
}

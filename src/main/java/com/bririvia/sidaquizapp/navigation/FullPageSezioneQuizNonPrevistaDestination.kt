/*
 * Turns FullPageSezioneQuizNonPrevista into a navigation destination composable that receives the
 * animation scope and back stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.composeutility.fullpage_information.FullPageSezioneQuizNonPrevista

/**
 * Internal visibility keeps this destination within this module.
 */
@Composable
internal fun FullPageSezioneQuizNonPrevistaDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    FullPageSezioneQuizNonPrevista()
}

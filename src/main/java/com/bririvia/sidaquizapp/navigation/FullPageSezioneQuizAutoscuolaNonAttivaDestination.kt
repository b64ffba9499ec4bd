/*
 * Wraps FullPageSezioneQuizAutoscuolaNonAttiva in a composable that takes the navigation animation
 * scope and back stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bririvia.sidaquizapp.composeutility.fullpage_information.FullPageSezioneQuizAutoscuolaNonAttiva

/**
 * Internal, so it can be registered only from inside this module; its content is only that full
 * page.
 */
@Composable
internal fun FullPageSezioneQuizAutoscuolaNonAttivaDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry){
    FullPageSezioneQuizAutoscuolaNonAttiva()
}

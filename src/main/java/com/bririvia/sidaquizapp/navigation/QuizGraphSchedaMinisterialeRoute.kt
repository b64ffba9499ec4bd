/*
 * Opens the ministerial test sheet chosen by a navigation argument.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.quiz.ministeriale.SchedaMinisterialeScreen

/**
 * Reads the "idScheda" argument (0 when missing) and delegates to [SchedaMinisterialeScreen].
 */
@Composable
internal fun QuizGraphSchedaMinisterialeRoute(navController: NavHostController, entry: NavBackStackEntry) {
    // The fallback covers a null arguments bundle; a bundle lacking the key also yields 0 from
    // getInt.
    val idScheda = entry.arguments?.getInt("idScheda") ?: 0
    SchedaMinisterialeScreen(
        navController,
        idScheda
    )
}

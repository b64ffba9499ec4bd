/*
 * Opens the full-page code registration screen with a code and a flag read from the back-stack
 * entry. It logs both values before rendering.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.registrazione_codice.RegistraCodiceFullPageScreen
import com.bririvia.sidaquizapp.shared.logger.LogManager

/** Registrazione codice a pagina intera (quizAppCode e connectionWithGestione dagli argomenti). */
internal class RegistraCodiceRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Gives an empty code when the key is absent or the entry has no argument bundle.
        val quizAppCode = entry.arguments?.getString("quizAppCode", "") ?: ""
        // The "connectionWithGestione" value is kept locally as fromDeepLink and passed back under
        // its original name. It is false when absent.
        val fromDeepLink = entry.arguments?.getBoolean("connectionWithGestione", false) ?: false
        LogManager.d("RegisterCodeNavManager", "$quizAppCode $fromDeepLink")
        RegistraCodiceFullPageScreen(
            navController = navController,
            quizAppCode = quizAppCode,
            connectionWithGestione = fromDeepLink
        )
    }
}

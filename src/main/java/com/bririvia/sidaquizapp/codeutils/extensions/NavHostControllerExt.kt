/*
 * Reads the navigation controller's current route and checks whether it is the quiz form screen.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Empty string when there is no current destination or it has no route.
 */
val NavHostController.currentRoute: String
    get() = currentDestination?.route.orEmpty()

fun NavHostController.isCurrentRouteToNotDisturb(): Boolean {
    val currentRoute = currentRoute
    LogManager.d("NavHostController", "current route: $currentRoute")
    // The prefix match also accepts any route that extends the form route, such as one with
    // arguments appended.
    return currentRoute.startsWith(ScreenQuiz.QuizCompilazioneScheda.route)
}

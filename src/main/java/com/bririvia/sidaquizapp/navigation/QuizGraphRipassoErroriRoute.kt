/*
 * Opens the wrong-answer review screen from the quiz graph.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.quiz.RipassoErroriScreen

/**
 * Displays [RipassoErroriScreen], the review screen for wrongly answered questions.
 */
@Composable
internal fun QuizGraphRipassoErroriRoute(navController: NavHostController, entry: NavBackStackEntry) {
    // The course id is fixed at 0 whatever the navigation entry carries.
    RipassoErroriScreen(idCorso = 0, navController = navController)
}

/*
 * Handles the view model's pending quiz navigation action on each call. It dispatches each
 * QuizNavigationAction to its view model method and then disables the action. As a suspend
 * function, it has to run inside a coroutine.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import android.content.Context

import com.bririvia.sidaquizapp.composeutility.changeOrientationInPortrait
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationAction

suspend fun SchedaMinisterialeNavigationEffect(
    viewModel: SchedaMinisterialeViewModel,
    context: Context
) {
    when (viewModel.quizNavigationAction.action) {
        QuizNavigationAction.SwipeNext -> {
            viewModel.nextQuiz()
        }

        QuizNavigationAction.SwipePrevious -> {
            viewModel.previousQuiz()
        }

        QuizNavigationAction.GoToFirstQuiz -> {
            viewModel.goToFirstQuiz()
        }

        QuizNavigationAction.GoToQuiz -> {
            // The target index travels in the same action object as the action kind.
            val toIndex = viewModel.quizNavigationAction.quizIndex
            viewModel.goToQuiz(toIndex)
        }

        QuizNavigationAction.Exit -> {
            viewModel.closeScheda {
                changeOrientationInPortrait(context)
            }
        }

        else -> {
            // Any other action is replaced with QuizNavigationAction.None.
            viewModel.navigationAction(action = QuizNavigationAction.None)
        }
    }
    // Runs after every branch and re-reads the property, so it disables whichever action object is
    // current at that point.
    viewModel.quizNavigationAction.enabled = false
}

/*
 * Carries out the view model's pending quiz navigation action by mapping it to the matching
 * view-model move, then sets that action's enabled flag to false.
 */
package com.bririvia.sidaquizapp.main.quiz

import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationAction
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel

internal suspend fun handleQuizNavigationAction(
    viewModel: CompilazioneSchedaViewModel,
) {
    // Any other action, including None, is turned into a call to navigationAction with None.
    when (viewModel.quizNavigationAction.action) {
        QuizNavigationAction.SwipeNext -> viewModel.nextQuiz()
        QuizNavigationAction.SwipePrevious -> viewModel.previousQuiz()
        QuizNavigationAction.NextWithoutReply -> viewModel.nextWithoutReplyIndex()
        QuizNavigationAction.PreviousWithoutReply -> viewModel.previousWithoutReplyIndex()
        QuizNavigationAction.GoToFirstQuiz -> viewModel.goToFirstQuiz()
        // GoToQuiz is the only branch that reads a target, taken from quizIndex.
        QuizNavigationAction.GoToQuiz -> viewModel.goToQuiz(viewModel.quizNavigationAction.quizIndex)
        else -> viewModel.navigationAction(QuizNavigationAction.None)
    }
    // This runs after every branch, including the fallback.
    viewModel.quizNavigationAction.enabled = false
}

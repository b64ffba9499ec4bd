/*
 * Lists quiz navigation and exit actions; None marks that nothing is requested.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

enum class QuizNavigationAction {
    None,
    SwipeNext,
    SwipePrevious,
    NextWithoutReply,
    PreviousWithoutReply,
    GoToFirstQuiz,
    GoToQuiz,
    Exit;

    fun isNone() : Boolean = this == None
}

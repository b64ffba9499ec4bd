package com.bririvia.sidaquizapp.main.quiz.utils

/**
 * This class allows  to trigger a quiz navigation or exit action on true value of enabled,if set to false  it will be ignored /not triggered/.
 * the quizIndex is mandatory in action GoTo .
 */
class QuizNavigationActionMgr(
    val action: QuizNavigationAction=QuizNavigationAction.None,
    var enabled: Boolean=true,
    val quizIndex: Int = -1
) {

    /**
     * check if an action is set to be performed
     */
    fun actionTriggered() =
        !action.isNone() && enabled

}

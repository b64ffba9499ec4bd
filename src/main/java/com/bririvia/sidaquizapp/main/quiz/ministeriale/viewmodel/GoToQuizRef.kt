/*
 * Wraps goToQuiz on the receiver as an (Int) -> Unit, forwarding the quiz index unchanged.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

private class GoToQuizRef(private val receiver: SchedaMinisterialeViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.goToQuiz(p1)
    }
}

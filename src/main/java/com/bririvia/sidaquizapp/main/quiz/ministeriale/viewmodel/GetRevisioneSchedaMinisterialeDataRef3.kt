/*
 * Adapts a receiver into a function taking a bookmark position, which it passes unchanged to
 * goToQuizOnBookMark after casting.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class GetRevisioneSchedaMinisterialeDataRef3(private val receiver: Any?) : Function1<Int, Unit> {

    override fun invoke(positionBookmark: Int) {
        (receiver as SchedaMinisterialeViewModel).goToQuizOnBookMark(positionBookmark)
    }
}

/*
 * Adapts a receiver into a function taking a comment position, which it passes unchanged to
 * showCommento after casting.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class GetCorrezioneSchedaMinisterialeDataRef2(private val receiver: Any?) : Function1<Int, Unit> {

    override fun invoke(positionCommento: Int) {
        (receiver as SchedaMinisterialeViewModel).showCommento(positionCommento)
    }
}

/*
 * Adapts a receiver into a function taking a group position, which it passes unchanged to
 * cambiaGruppoNavigazione after casting.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class NavigazioneMinisterialeDataRef(private val receiver: Any?) : Function1<Int, Unit> {

    override fun invoke(positionGroup: Int) {
        (receiver as SchedaMinisterialeViewModel).cambiaGruppoNavigazione(positionGroup)
    }
}

/*
 * Adapts a receiver into a no-argument function calling navigaFuoriDallaScheda, the same target as
 * GetCorrezioneSchedaMinisterialeDataRef1.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class GetEsameTerminatoDatoRef(private val receiver: Any?) : Function0<Unit> {

    override fun invoke() {
        (receiver as SchedaMinisterialeViewModel).navigaFuoriDallaScheda()
    }
}

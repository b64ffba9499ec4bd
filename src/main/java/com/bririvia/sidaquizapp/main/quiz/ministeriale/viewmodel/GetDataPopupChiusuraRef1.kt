/*
 * Adapts a receiver into a no-argument function that casts it and calls chiudiPopupTerminaEsame on
 * it.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class GetDataPopupChiusuraRef1(private val receiver: Any?) : Function0<Unit> {

    override fun invoke() {
        (receiver as SchedaMinisterialeViewModel).chiudiPopupTerminaEsame()
    }
}

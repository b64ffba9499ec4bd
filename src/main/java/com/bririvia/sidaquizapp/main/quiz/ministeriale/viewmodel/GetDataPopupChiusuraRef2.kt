/*
 * Adapts a receiver into a no-argument function that casts it and calls consegnaEChiudiPopup on
 * it.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class GetDataPopupChiusuraRef2(private val receiver: Any?) : Function0<Unit> {

    override fun invoke() {
        (receiver as SchedaMinisterialeViewModel).consegnaEChiudiPopup()
    }
}

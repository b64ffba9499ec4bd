/*
 * Adapts a receiver into a no-argument function calling chiudiPopupTerminaEsame, the same target
 * as GetDataPopupChiusuraRef1.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel


/* Simulates a function reference */
internal class GetDataPopupChiusuraRef3(private val receiver: Any?) : Function0<Unit> {

    override fun invoke() {
        (receiver as SchedaMinisterialeViewModel).chiudiPopupTerminaEsame()
    }
}

/*
 * Adapts an Int callback into a call to SchedaMinisterialeViewModel.cambiaGruppoNavigazione on the
 * given receiver.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

private class CambiaGruppoNavigazioneRef(private val receiver: SchedaMinisterialeViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.cambiaGruppoNavigazione(p1)
    }
}

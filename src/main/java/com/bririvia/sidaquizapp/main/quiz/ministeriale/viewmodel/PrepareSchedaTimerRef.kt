/*
 * Despite its name, this callback only calls aggiornaSecondiTrascorsi on the receiver view model.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

private class PrepareSchedaTimerRef(private val receiver: SchedaMinisterialeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.aggiornaSecondiTrascorsi()
    }
}

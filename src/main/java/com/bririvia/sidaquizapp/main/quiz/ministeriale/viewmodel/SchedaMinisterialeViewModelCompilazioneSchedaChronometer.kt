/*
 * Pushes the view model's current timerSecond into compilazioneSchedaManager as the
 * elapsed-seconds count.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

internal fun SchedaMinisterialeViewModel.compilazioneSchedaTick() {
    compilazioneSchedaManager.aggiornaSecondiTrascorsi(timerSecond)
}

/*
 * Suspend block that ignores its CoroutineScope and passes the view model's timerSecond to
 * aggiornaSecondiTrascorsi on the scheda manager.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlinx.coroutines.CoroutineScope

class CompilazioneSchedaChronometerBlock(private val viewModel: CompilazioneSchedaViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.compilazioneSchedaManager.aggiornaSecondiTrascorsi(viewModel.timerSecond)
    }
}

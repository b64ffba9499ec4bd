/*
 * Suspend block, run by CorreggiSchedaBlock through WaitAtLeast, that saves the current scheda.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

class CorreggiSchedaReloadBlock(private val viewModel: CompilazioneSchedaViewModel): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.compilazioneSchedaManager.saveScheda()
    }
}

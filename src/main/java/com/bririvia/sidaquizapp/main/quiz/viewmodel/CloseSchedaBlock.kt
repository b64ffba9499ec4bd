package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Closes the current scheda: audio stops first, then the screen is popped.
 */
class CloseSchedaBlock(private val viewModel: CompilazioneSchedaViewModel): suspend () -> Unit{
    override suspend fun invoke() {
        viewModel.stopAudioReproduction()
        // Book caches are reloaded only when errors were updated on this scheda.
        if (viewModel.compilazioneSchedaManager.schedaCorrenteInfo.aggiornatiErrori) {
            LogManager.d("closeScheda", "reLoadBooksCache")
            viewModel.reLoadBooksCache()
        }
        viewModel.popBackStack()
    }
}

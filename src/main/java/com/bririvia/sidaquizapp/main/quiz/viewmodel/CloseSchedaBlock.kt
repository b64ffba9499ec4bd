package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Closes the current scheda: audio stops first, then the screen is popped.
 */
class CloseSchedaBlock(private val viewModel: CompilazioneSchedaViewModel): suspend () -> Unit{
    override suspend fun invoke() {
        viewModel.stopAudioReproduction()
        // Book caches are reloaded when errors were updated on this scheda, or when it is left
        // with answers (Fatta=2 in Room): the sheet grid and home's resume popup read the cache.
        val info = viewModel.compilazioneSchedaManager.schedaCorrenteInfo
        if (info.aggiornatiErrori || info.paginaQuiz.any { !it.isNonSvolto }) {
            LogManager.d("closeScheda", "reLoadBooksCache")
            viewModel.reLoadBooksCache()
        }
        viewModel.popBackStack()
    }
}

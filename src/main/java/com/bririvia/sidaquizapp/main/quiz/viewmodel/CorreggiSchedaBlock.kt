/*
 * Corrects the current scheda using the timer seconds and, when that gives a result, saves it and
 * switches to the correction view. The loading flag is set around the save, the book cache reload
 * and the audio stop.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast

import kotlinx.coroutines.CoroutineScope

class CorreggiSchedaBlock(private val viewModel: CompilazioneSchedaViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val result = viewModel.compilazioneSchedaManager
            .correggiScheda(viewModel.timerSecond)

        // A null result leaves the block at once, with nothing saved and the loading flag
        // untouched.
        if(result == null){
            return
        }

        viewModel.caricamentoInCorso = true
        // saving takes at least one second so the loading state stays visible
        WaitAtLeast(1000L).executeCode(CorreggiSchedaReloadBlock(viewModel))
        // This runs only after the save has returned.
        viewModel.reLoadBooksCache()
        viewModel._compilazioneSchedaManager.visualizzazioneCorrezione = true

        viewModel.nextScheda = viewModel.compilazioneSchedaManager.nextScheda
        viewModel.schedaCorrettaData = result

        viewModel.stopAudioReproduction()
        viewModel.caricamentoInCorso = false

        return
    }
}

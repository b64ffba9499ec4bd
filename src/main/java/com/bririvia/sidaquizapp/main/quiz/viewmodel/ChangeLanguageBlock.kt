/*
 * Switches the quiz to another language id as a suspend block that ignores its CoroutineScope
 * argument. Under the view model's mutex it reloads the candidate cache, refreshes the listato for
 * that id and saves it to the database, sets the session language, and then rebuilds the scheda
 * manager.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.shared.ListatoService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ChangeLanguageBlock(private val viewModel: CompilazioneSchedaViewModel, private val idLanguage: Int): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Other code that locks the same mutex cannot run in the middle of this sequence.
        viewModel.mutex.withLock {
            viewModel.reloadCandidateCache()

            ListatoService(
                sessionUserRetriever = viewModel.sessionUserRetriever,
                retrofitMobileMgr = viewModel.retrofitMobileMgr
            )
                .updateListatoAndSaveInDb(
                    isMajor = false,
                    idLinguaAttiva = idLanguage
                )

            viewModel.sessionUserRetriever.changeLanguage(idLanguage)
            // The manager that toggleLanguage returns replaces the one in the backing field.
            viewModel._compilazioneSchedaManager = viewModel.schedaFactory.toggleLanguage(viewModel._compilazioneSchedaManager)
            // The translation button follows the new language, as prepareScheda sets it for the first one.
            viewModel._compilazioneSchedaManager.prepareToolBar()
        }
    }
}

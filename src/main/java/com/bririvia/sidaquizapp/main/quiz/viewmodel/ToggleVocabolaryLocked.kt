/*
 * While holding the model's mutex, reads the candidate cache, then replaces the manager with
 * schedaFactory's toggleDictionary result.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlinx.coroutines.sync.withLock

internal suspend fun toggleVocabolaryLocked(
    model: CompilazioneSchedaViewModel,
) {
    model.mutex.withLock {
        model.reloadCandidateCache()
        model._compilazioneSchedaManager = model.schedaFactory.toggleDictionary(model._compilazioneSchedaManager)
    }
}

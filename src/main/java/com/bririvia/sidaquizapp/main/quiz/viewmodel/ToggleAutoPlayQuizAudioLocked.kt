/*
 * While holding the model's mutex, reads the candidate cache, then replaces the manager with the
 * one schedaFactory returns for auto-play.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlinx.coroutines.sync.withLock

internal suspend fun toggleAutoPlayQuizAudioLocked(
    model: CompilazioneSchedaViewModel,
) {
    model.mutex.withLock {
        model.reloadCandidateCache()
        model._compilazioneSchedaManager = model.schedaFactory.toggleAutoPlayQuizAudio(model._compilazioneSchedaManager)
    }
}

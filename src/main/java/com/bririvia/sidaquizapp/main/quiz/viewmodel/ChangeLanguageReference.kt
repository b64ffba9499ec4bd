/*
 * Suspending callback that passes a language id to CompilazioneSchedaViewModel.changeLanguage; the
 * receiver must be that view model.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel


internal class ChangeLanguageReference(private val receiver: Any?) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        (receiver as CompilazioneSchedaViewModel).changeLanguage(p1)
    }
}

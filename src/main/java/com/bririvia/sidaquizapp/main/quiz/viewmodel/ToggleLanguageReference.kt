/*
 * Settings-sheet callback that flips the translated-text flag on a CompilazioneSchedaViewModel
 * receiver.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit

internal class ToggleLanguageReference(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleLanguage()
    }
}

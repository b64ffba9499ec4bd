/*
 * Settings-sheet callback that calls toggleVocabolary on a CompilazioneSchedaViewModel receiver;
 * any other receiver throws.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit

internal class ToggleVocabolaryReference(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleVocabolary()
    }
}

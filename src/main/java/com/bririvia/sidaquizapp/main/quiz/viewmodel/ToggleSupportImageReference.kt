/*
 * Settings-sheet callback that calls toggleSupportImage on a CompilazioneSchedaViewModel receiver;
 * any other receiver throws.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit

internal class ToggleSupportImageReference(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleSupportImage()
    }
}

/*
 * Callback that forwards to CompilazioneSchedaViewModel.aggiornaSecondiTrascorsi; a receiver of
 * any other type makes invoke throw ClassCastException.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit

internal class AggiornaSecondiTrascorsiReference(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).aggiornaSecondiTrascorsi()
    }
}

package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to aggiornaSecondiTrascorsi on the given receiver; the receiver must be a
 * CompilazioneSchedaViewModel or invoke throws ClassCastException.
 */
internal class AggiornaSecondiTrascorsiReference(receiver: Any?):
    FunctionReferenceImpl(
        0, receiver, CompilazioneSchedaViewModel::class.java, "aggiornaSecondiTrascorsi", "aggiornaSecondiTrascorsi()V", 0
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).aggiornaSecondiTrascorsi()
    }
}

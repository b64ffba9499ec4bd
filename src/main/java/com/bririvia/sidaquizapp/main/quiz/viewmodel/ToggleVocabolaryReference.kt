package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference that calls toggleVocabolary and discards the returned Job, so completion
 * cannot be observed through this reference.
 */
internal class ToggleVocabolaryReference(receiver: Any?):
    AdaptedFunctionReference(
        0, receiver, CompilazioneSchedaViewModel::class.java, "toggleVocabolary", "toggleVocabolary()Lkotlinx/coroutines/Job;", 8
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleVocabolary()
    }
}

package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference that calls toggleSupportImage and discards the returned Job, so the toggle may
 * still be running when invoke returns.
 */
internal class ToggleSupportImageReference(receiver: Any?):
    AdaptedFunctionReference(
        0, receiver, CompilazioneSchedaViewModel::class.java, "toggleSupportImage", "toggleSupportImage()Lkotlinx/coroutines/Job;", 8
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleSupportImage()
    }
}

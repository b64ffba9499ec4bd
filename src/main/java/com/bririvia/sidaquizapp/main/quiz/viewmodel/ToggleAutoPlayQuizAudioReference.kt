package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference: toggleAutoPlayQuizAudio returns a Job, but invoke drops it so the reference
 * fits Function0<Unit>; callers cannot await it.
 */
internal class ToggleAutoPlayQuizAudioReference(receiver: Any?):
    AdaptedFunctionReference(
        0, receiver, CompilazioneSchedaViewModel::class.java, "toggleAutoPlayQuizAudio", "toggleAutoPlayQuizAudio()Lkotlinx/coroutines/Job;", 8
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleAutoPlayQuizAudio()
    }


}

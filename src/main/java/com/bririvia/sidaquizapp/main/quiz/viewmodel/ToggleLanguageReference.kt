package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound zero-argument reference; toggleLanguage returns Unit, so no adaptation is needed and
 * invoke simply forwards the call.
 */
internal class ToggleLanguageReference(receiver: Any?):
    FunctionReferenceImpl(
        0, receiver, CompilazioneSchedaViewModel::class.java, "toggleLanguage", "toggleLanguage()V", 0
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as CompilazioneSchedaViewModel).toggleLanguage()
    }
}

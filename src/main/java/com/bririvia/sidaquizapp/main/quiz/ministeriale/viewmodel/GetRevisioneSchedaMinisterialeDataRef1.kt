package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetRevisioneSchedaMinisterialeDataRef1(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SchedaMinisterialeViewModel::class.java, "closeRiepilogoMinisteriale", "closeRiepilogoMinisteriale()V", 0),
    Function0<Unit> {

    /**
     * Bound to the receiver given at construction; the cast fails if it is not a
     * SchedaMinisterialeViewModel.
     */
    override fun invoke() {
        (this.receiver as SchedaMinisterialeViewModel).closeRiepilogoMinisteriale()
    }
}

package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetCorrezioneSchedaMinisterialeDataRef2(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, SchedaMinisterialeViewModel::class.java, "showCommento", "showCommento(I)V", 0),
    Function1<Int, Unit> {

    /**
     * Forwards the comment position to showCommento unchanged; any range checks happen in the
     * receiver.
     */
    override fun invoke(positionCommento: Int) {
        (this.receiver as SchedaMinisterialeViewModel).showCommento(positionCommento)
    }
}

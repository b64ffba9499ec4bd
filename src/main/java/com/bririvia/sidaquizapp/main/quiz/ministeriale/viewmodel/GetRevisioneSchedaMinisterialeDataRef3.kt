package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetRevisioneSchedaMinisterialeDataRef3(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, SchedaMinisterialeViewModel::class.java, "goToQuizOnBookMark", "goToQuizOnBookMark(I)V", 0),
    Function1<Int, Unit> {

    /**
     * Forwards the bookmark position to goToQuizOnBookMark unchanged; any range checks happen in
     * the receiver.
     */
    override fun invoke(positionBookmark: Int) {
        (this.receiver as SchedaMinisterialeViewModel).goToQuizOnBookMark(positionBookmark)
    }
}

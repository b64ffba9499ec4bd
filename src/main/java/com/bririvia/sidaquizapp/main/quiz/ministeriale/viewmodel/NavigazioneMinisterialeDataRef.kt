package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class NavigazioneMinisterialeDataRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, SchedaMinisterialeViewModel::class.java, "cambiaGruppoNavigazione", "cambiaGruppoNavigazione(I)V", 0),
    Function1<Int, Unit> {

    /**
     * Forwards the group position to cambiaGruppoNavigazione unchanged; any range checks happen in
     * the receiver.
     */
    override fun invoke(positionGroup: Int) {
        (this.receiver as SchedaMinisterialeViewModel).cambiaGruppoNavigazione(positionGroup)
    }
}

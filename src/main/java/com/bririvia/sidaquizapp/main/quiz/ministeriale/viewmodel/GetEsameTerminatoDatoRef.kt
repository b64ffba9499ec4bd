package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetEsameTerminatoDatoRef(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SchedaMinisterialeViewModel::class.java, "navigaFuoriDallaScheda", "navigaFuoriDallaScheda()V", 0),
    Function0<Unit> {

    /**
     * Bound to the same navigaFuoriDallaScheda target as GetCorrezioneSchedaMinisterialeDataRef1.
     */
    override fun invoke() {
        (this.receiver as SchedaMinisterialeViewModel).navigaFuoriDallaScheda()
    }
}

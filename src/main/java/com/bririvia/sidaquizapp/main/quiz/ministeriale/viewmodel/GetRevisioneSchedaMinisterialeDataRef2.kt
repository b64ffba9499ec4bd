package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetRevisioneSchedaMinisterialeDataRef2(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SchedaMinisterialeViewModel::class.java, "apriPopupTerminaEsame", "apriPopupTerminaEsame()V", 0),
    Function0<Unit> {

    /**
     * Only opens the end-exam popup; delivery happens later through the popup's own references.
     */
    override fun invoke() {
        (this.receiver as SchedaMinisterialeViewModel).apriPopupTerminaEsame()
    }
}

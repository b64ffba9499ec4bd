package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetDataPopupChiusuraRef3(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SchedaMinisterialeViewModel::class.java, "chiudiPopupTerminaEsame", "chiudiPopupTerminaEsame()V", 0),
    Function0<Unit> {

    /**
     * Same target as GetDataPopupChiusuraRef1, kept as a separate reference bound to its own
     * receiver.
     */
    override fun invoke() {
        (this.receiver as SchedaMinisterialeViewModel).chiudiPopupTerminaEsame()
    }
}

package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetDataPopupChiusuraRef1(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SchedaMinisterialeViewModel::class.java, "chiudiPopupTerminaEsame", "chiudiPopupTerminaEsame()V", 0),
    Function0<Unit> {

    /**
     * Same target as GetDataPopupChiusuraRef3; both close the popup without delivering the scheda.
     */
    override fun invoke() {
        (this.receiver as SchedaMinisterialeViewModel).chiudiPopupTerminaEsame()
    }
}

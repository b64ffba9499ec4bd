package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/* Simulates a function reference */
internal class GetDataPopupChiusuraRef2(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SchedaMinisterialeViewModel::class.java, "consegnaEChiudiPopup", "consegnaEChiudiPopup()V", 0),
    Function0<Unit> {

    /**
     * Unlike the other two popup references, this one delivers the scheda before closing the
     * popup.
     */
    override fun invoke() {
        (this.receiver as SchedaMinisterialeViewModel).consegnaEChiudiPopup()
    }
}

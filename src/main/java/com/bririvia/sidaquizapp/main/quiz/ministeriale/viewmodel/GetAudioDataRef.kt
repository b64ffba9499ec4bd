package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

/* Simulates a function reference */
internal class GetAudioDataRef(receiver: Any?) :
    AdaptedFunctionReference(1, receiver, SchedaMinisterialeViewModel::class.java, "getAudio", "getAudio(Lcom/bririvia/sidaquizapp/quizappmodelclass/EAudioType;Z)V", 0),
    Function1<EAudioType, Unit> {

    /**
     * Only audioType is passed; the descriptor's second Boolean parameter takes getAudio's default
     * value.
     */
    override fun invoke(audioType: EAudioType) {
        (this.receiver as SchedaMinisterialeViewModel).getAudio(audioType)
    }
}

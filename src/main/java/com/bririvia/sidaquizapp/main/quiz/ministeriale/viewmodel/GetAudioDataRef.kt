/*
 * Wraps a receiver as a one-argument function that casts it to SchedaMinisterialeViewModel and
 * forwards each EAudioType to getAudio.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

/* Simulates a function reference */
internal class GetAudioDataRef(private val receiver: Any?) : Function1<EAudioType, Unit> {

    override fun invoke(audioType: EAudioType) {
        (receiver as SchedaMinisterialeViewModel).getAudio(audioType)
    }
}

/*
 * Callback that forwards an EAudioType to the view model's getAudio and returns Unit.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

class GetAudioAction(private val viewModel: CompilazioneSchedaViewModel): (EAudioType) -> Unit {
    override fun invoke(p1: EAudioType) {
        viewModel.getAudio(p1)
    }
}

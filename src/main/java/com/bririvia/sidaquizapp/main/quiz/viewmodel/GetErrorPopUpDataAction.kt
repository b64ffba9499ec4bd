/*
 * Callback that forwards an EAudioType to getErrorPopUpData on the view model and returns Unit.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

class GetErrorPopUpDataAction(private val viewModel: CompilazioneSchedaViewModel): (EAudioType) -> Unit {
    override fun invoke(p1: EAudioType) {
        viewModel.getErrorPopUpData(p1)
    }
}

/*
 * No-argument callback that calls unblur on the view model.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

class UnblurAction(private val viewModel: CompilazioneSchedaViewModel): () -> Unit {
    override fun invoke() {
        viewModel.unblur()
    }
}

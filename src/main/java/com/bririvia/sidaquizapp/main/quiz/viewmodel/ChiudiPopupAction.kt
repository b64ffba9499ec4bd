/*
 * Callback with no arguments that closes the popup through the view model.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

class ChiudiPopupAction(private val viewModel: CompilazioneSchedaViewModel): () -> Unit {
    override fun invoke() {
        viewModel.chiudiPopup()
    }
}

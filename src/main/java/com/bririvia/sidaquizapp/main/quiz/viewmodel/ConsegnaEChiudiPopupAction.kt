/*
 * No-argument callback that forwards to the view model's consegnaEChiudiPopup.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

class ConsegnaEChiudiPopupAction(private val viewModel: CompilazioneSchedaViewModel): () -> Unit {
    override fun invoke() {
        viewModel.consegnaEChiudiPopup()
    }
}

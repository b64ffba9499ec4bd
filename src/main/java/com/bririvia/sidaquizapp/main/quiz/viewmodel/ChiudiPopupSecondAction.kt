/*
 * A second no-argument callback that also calls chiudiPopup.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

class ChiudiPopupSecondAction(private val viewModel: CompilazioneSchedaViewModel): () -> Unit {
    override fun invoke() {
        viewModel.chiudiPopup()
    }
}

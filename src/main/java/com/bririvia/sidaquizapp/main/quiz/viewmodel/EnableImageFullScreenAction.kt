/*
 * Callback that passes its String argument to the view model's enableImageFullScreen.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

class EnableImageFullScreenAction(private val viewModel: CompilazioneSchedaViewModel): (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.enableImageFullScreen(p1)
    }
}

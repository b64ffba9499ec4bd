/*
 * Callback that takes an AnnotatedString range holding a String item and passes it to
 * createAndShowDictionaryPopUp on the view model.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import androidx.compose.ui.text.AnnotatedString

class CreateAndShowDictionaryPopUpAction(private val viewModel: CompilazioneSchedaViewModel): (AnnotatedString.Range<String>) -> Unit {
    override fun invoke(p1: AnnotatedString.Range<String>) {
        viewModel.createAndShowDictionaryPopUp(p1)
    }
}

/*
 * Private suspend wrapper that only delegates to the view model's previousWithoutReplyIndex.
 */
package com.bririvia.sidaquizapp.main.quiz

import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel

private suspend fun requestPreviousWithoutReply(viewModel: CompilazioneSchedaViewModel) {
    viewModel.previousWithoutReplyIndex()
}

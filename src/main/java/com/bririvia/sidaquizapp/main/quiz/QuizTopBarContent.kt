/*
 * Top-bar slot for the quiz compilation screen that passes the dark-mode flag and view model
 * unchanged to TopBarCompilazioneScheda.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.shared.TopBarCompilazioneScheda

@Composable
internal fun QuizTopBarContent(
    isDarkMode: Boolean,
    viewModel: CompilazioneSchedaViewModel
) {

    TopBarCompilazioneScheda(
        isDarkMode,
        viewModel
    )

}

/*
 * Picks the quiz bottom bar. When the scheda data is marked corrected, it shows a correction bar
 * that also gets the navigation controller. Otherwise it shows the compilation bar, whose callback
 * opens the settings sheet.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun SchedaBottomBarContent(
    viewModel: CompilazioneSchedaViewModel,
    isDarkMode: Boolean,
    navController: NavHostController,
    scope: CoroutineScope,
    modalSheetState: ModalBottomSheetState,
) {
    if (viewModel.schedaCorrettaData.isCorretta) {
        BottomBarCorrezioneQuiz(
            isDarkMode,
            viewModel,
            navController
        )
    } else {
        BottomBarCompilazioneQuiz(
            isDarkMode,
            viewModel
        ) {
            // ModalBottomSheetState.show() suspends, so it runs in the given scope, and
            // prepareToRefresh is called before the sheet appears.
            scope.launch {
                viewModel.quizSettingsSheetLogic.prepareToRefresh()
                modalSheetState.show()
            }

        }
    }
}

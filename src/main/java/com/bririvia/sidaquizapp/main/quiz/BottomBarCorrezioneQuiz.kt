/*
 * Bottom bar shown after the sheet is handed in. It reuses BottomBarQuizItem, so its size, tint
 * and dimming match the answering bar. Each action calls straight into CompilazioneSchedaViewModel
 * or the NavHostController. Only the next-sheet action has an enable condition: it is enabled
 * while the view model holds a nextScheda. Esci stops audio playback before popping the back
 * stack, so playback does not go on after the screen is left.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.ui.theme.Abilitato
import com.bririvia.sidaquizapp.ui.theme.componentiBg

/**
 * Bottom bar under the result of a handed-in sheet: review the sheet with its answers coloured
 * by the correction, go on to the next sheet not yet done (the same sheet asks to confirm the
 * repetition), or leave the sheet.
 */
@Composable
fun BottomBarCorrezioneQuiz(
    isDarkMode: Boolean,
    viewModel: CompilazioneSchedaViewModel,
    navController: NavHostController
) {
    // Same 60 dp height, padding and background as BottomBarCompilazioneQuiz, so the layout stays
    // steady when the bars swap after hand-in. With three weighted items each gets a third of the
    // width, for example (360 − 16) / 3 ≈ 114.7 dp on a 360 dp bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(if (isDarkMode) componentiBg else Abilitato.copy(alpha = 0.08f))
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ESCI
        BottomBarQuizItem(
            label = "Esci",
            isDarkMode = isDarkMode,
            enabled = true,
            onClick = {
                viewModel.stopAudioReproduction()
                navController.popBackStack()
            }
        ) { tint ->
            Icon(imageVector = Icons.Outlined.Close, contentDescription = "Esci", tint = tint)
        }
        // RIVEDI LA SCHEDA CORRETTA
        BottomBarQuizItem(
            label = "Correzione",
            isDarkMode = isDarkMode,
            enabled = true,
            onClick = viewModel::reviewSchedaFatta
        ) { _ ->
            Image(
                painter = painterResource(id = R.drawable.ic_show_correction),
                contentDescription = "Correzione",
                modifier = Modifier.size(24.dp)
            )
        }
        // PROSSIMA SCHEDA
        BottomBarQuizItem(
            label = "Prossima scheda",
            isDarkMode = isDarkMode,
            enabled = viewModel.nextScheda != null,
            onClick = viewModel::goToNextSchedaNonFatta
        ) { _ ->
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.ic_avanti_light else R.drawable.ic_avanti_quiz),
                contentDescription = "Prossima scheda",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

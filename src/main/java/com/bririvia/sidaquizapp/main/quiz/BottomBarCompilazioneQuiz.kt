/*
 * Bottom action bars for the quiz screens. BottomBarCompilazioneQuiz reads the view model's state
 * on each recomposition (toolbar status, manual loading, the current quiz's flags) to enable its
 * five actions, and calls view model methods when one is tapped. BottomBarQuizItem, shared with
 * the correction bar, lays out each action as an equal-width column and passes the theme tint to
 * its icon slot. Only the hand-in action branches: the sheet manager decides between showing the
 * confirmation popup and correcting at once. Disabled actions stay visible but dimmed.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ImportContacts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.main.quiz.utils.QuizNavigationAction
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.ui.theme.Abilitato
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Bottom bar while a sheet is being answered: the manual of the current quiz (sheets other than
 * exam sheets), the Italian translation of the question (when the sheet's language has one), the
 * in-sheet settings, handing the sheet in and the next quiz still without an answer. Handing in
 * asks for confirmation while quizzes are still to be answered, since they count as errors.
 */
@Composable
fun BottomBarCompilazioneQuiz(
    isDarkMode: Boolean,
    viewModel: CompilazioneSchedaViewModel,
    onSettingsClick: () -> Unit
) {
    // Read once per composition and shared by the Traduci and Consegna enable checks.
    val quizCorrente = viewModel.quizCorrente
    // Every item has weight 1f, so after the 8 dp side padding the five actions split the width
    // evenly. On a 360 dp bar each gets (360 − 16) / 5 = 68.8 dp. The light theme uses Abilitato
    // at 8% alpha as background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(if (isDarkMode) componentiBg else Abilitato.copy(alpha = 0.08f))
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // MANUALE
        BottomBarQuizItem(
            label = "Manuale",
            isDarkMode = isDarkMode,
            enabled = viewModel.toolBarStatus && !viewModel.manualLoadingIndicator,
            onClick = viewModel::getManuale
        ) { tint ->
            if (viewModel.manualLoadingIndicator) {
                // The spinner replaces the icon while the manual loads. At 22 dp it fits the 26 dp
                // icon box and takes the label tint. Manuale is disabled during loading, so the
                // spinner shows at 40% alpha and a second tap cannot start another request.
                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = tint, strokeWidth = 2.dp)
            } else {
                // Only vector icons take the tint. The other actions use drawables with their own
                // colours, which is why their slot ignores the tint parameter.
                Icon(imageVector = Icons.Outlined.ImportContacts, contentDescription = "Manuale", tint = tint)
            }
        }
        // TRADUZIONE
        BottomBarQuizItem(
            label = "Traduci",
            isDarkMode = isDarkMode,
            enabled = quizCorrente.traductionEnabled,
            onClick = { viewModel.quizSettingsSheetLogic.onShowItalianLanguage() }
        ) { _ ->
            Image(
                painter = painterResource(id = R.drawable.quiz_translate),
                contentDescription = "Traduci",
                modifier = Modifier.size(24.dp)
            )
        }
        // IMPOSTAZIONI
        BottomBarQuizItem(
            label = "Impostazioni",
            isDarkMode = isDarkMode,
            enabled = true,
            onClick = onSettingsClick
        ) { _ ->
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.tune_dark else R.drawable.tune_light),
                contentDescription = "Impostazioni",
                modifier = Modifier.size(24.dp)
            )
        }
        // CONSEGNA
        BottomBarQuizItem(
            label = "Consegna",
            isDarkMode = isDarkMode,
            enabled = quizCorrente.canICorrect,
            onClick = {
                if (viewModel.compilazioneSchedaManager.ciSonoAncoraQuizDaSvolgere()) {
                    // This only raises a flag. QuizCompilazioneSchedaPopups then shows
                    // AlertDialogSiNo with getDataPopupChiusura, and correction waits for the
                    // user's answer there.
                    viewModel.showPopUp = true
                } else {
                    // Nothing is left to answer, so correction starts at once with no dialog.
                    viewModel.correggiScheda()
                }
            }
        ) { _ ->
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.ic_completa_scheda else R.drawable.ic_completa_scheda_light),
                contentDescription = "Consegna",
                modifier = Modifier.size(24.dp)
            )
        }
        // PROSSIMO QUIZ SENZA RISPOSTA
        BottomBarQuizItem(
            label = "Avanti",
            isDarkMode = isDarkMode,
            enabled = true,
            onClick = { viewModel.navigationAction(QuizNavigationAction.NextWithoutReply) }
        ) { _ ->
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.ic_avanti_light else R.drawable.ic_avanti_quiz),
                contentDescription = "Avanti",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * One action of the quiz bottom bars: icon above its label; a disabled action is dimmed and
 * ignores taps.
 */
@Composable
internal fun RowScope.BottomBarQuizItem(
    label: String,
    isDarkMode: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: @Composable (Color) -> Unit
) {
    // The tint is the same whether enabled or not; the disabled state shows only through the
    // column's alpha.
    val tint = if (isDarkMode) testoDark else bluePrincipale
    // weight is why this is a RowScope extension and can only be called inside a Row. clickable
    // comes before padding, so the 4 dp vertical padding is part of the touch area. With enabled
    // false, taps are dropped but the item is still drawn at 40%.
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(if (enabled) 1f else 0.4f)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The fixed 26 dp box keeps every label on the same line, whether the slot holds a 24 dp
        // image or the 22 dp spinner.
        Box(modifier = Modifier.size(26.dp), contentAlignment = Alignment.Center) {
            icon(tint)
        }
        // At 10 sp on one line, a label wider than its share of the bar is cut instead of wrapping
        // past the 60 dp bar height.
        Text(
            text = label,
            color = tint,
            fontSize = 10.sp,
            fontFamily = FontFamily.SansSerif,
            maxLines = 1
        )
    }
}

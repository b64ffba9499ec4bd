/*
 * Shows a quiz-settings bottom sheet with two pages: a main page of option switches and a language
 * page with a grid of languages and a double-language switch. All settings data and every change
 * handler live in QuizSettingsSheetLogic; the composables read its fields while composing and send
 * user actions back to its methods. A local flag, isMainPageVisible, chooses which page the sheet
 * shows. The main page's callback sets the flag to false, and the language page's back button sets
 * it to true. The two previews build a logic object from a JSON string and an in-memory
 * repository, then render the sheet or only the language page.
 */
package com.bririvia.sidaquizapp.main.quiz.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.DialogIconaMessaggioRotellina
import com.bririvia.sidaquizapp.composeutility.RefreshPageState
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.buttons.SIDASwitchColor
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.main.drawermenu.lingua.components.LinguaImageCard
import com.bririvia.sidaquizapp.main.drawermenu.model.QuizSettings
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.settings.BottomSheet
import com.bririvia.sidaquizapp.settings.card.CardSwitchSetting
import com.bririvia.sidaquizapp.settings.card.QuizSettingLanguageOption
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.foregroundColor
import org.intellij.lang.annotations.Language

/**
 * Entry point of the sheet: it reloads settings when the logic asks for a refresh, then hosts one
 * of the two pages inside BottomSheet.
 */
@Composable
fun QuizSettingsSheet(
    quizSettingsSheetLogic: QuizSettingsSheetLogic,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    // Page choice is kept in remembered local state, not in the logic, so it survives
    // recomposition. Only the refresh below, the back button or the language entry change it.
    var isMainPageVisible by remember { mutableStateOf(true) }
    val refreshState = quizSettingsSheetLogic.refreshPageState
    // Keyed on the refresh state read during this composition, so the effect restarts whenever
    // that value changes. It re-reads the property instead of trusting the captured key. When it
    // sets Refreshed and the key changes, the restarted effect finds the condition false and does
    // not load a second time.
    LaunchedEffect(refreshState) {
        if (quizSettingsSheetLogic.refreshPageState == RefreshPageState.PrepareToRefresh) {
            LogManager.d(
                "QuizSettingsSheet",
                "loadSettings"
            )
            quizSettingsSheetLogic.loadSettings()
            // Marked Refreshed only after loadSettings returns, so the same PrepareToRefresh
            // request cannot trigger a repeat load.
            quizSettingsSheetLogic.refreshPageState = RefreshPageState.Refreshed
            // A refresh always brings the sheet back to the main page, even if the language page
            // was open.
            isMainPageVisible = true
        }
    }
    // The logic stores the minimum height as a plain number; here it becomes dp for BottomSheet.
    val heightMinPopup: Dp = quizSettingsSheetLogic.heightMinPopup.dp
    BottomSheet(heightMinPopup) {
        if (isMainPageVisible) {
            // Passing the lambda lets the main page switch pages without knowing about the flag.
            MainPageQuizSettings(
                quizSettingsSheetLogic,
                isDarkMode
            ) { isMainPageVisible = false }
        } else {
            LanguagePageQuizSettings(
                quizSettingsSheetLogic,
                isDarkMode
            ) { isMainPageVisible = true }
        }
    }
}

/**
 * Lists the option cards top to bottom. The audio, vocabulary and language cards appear only when
 * the logic reports they exist, and the images card is always shown.
 */
@Composable
private fun MainPageQuizSettings(
    quizSettingsSheetLogic: QuizSettingsSheetLogic,
    isDarkMode: Boolean,
    goLanguagePage: () -> Unit
) {
    // The fraction applies to the width the sheet offers. On a 400dp sheet, the column is 360dp
    // wide.
    val modifierToCenter = Modifier
        .fillMaxWidth(0.9f)

    Column(
        modifier = modifierToCenter,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The audio card and the line after it depend on the same check. With no audio option, the
        // images card comes first with no divider above it.
        if(quizSettingsSheetLogic.isAutoAudioExists()) {
            //AUDIO
            CardSwitchSetting(
                optionInfo = QuizSettings.audioOption,
                switchIsOn = quizSettingsSheetLogic.autoAudioState.isTrue(),
                onSettingChange = quizSettingsSheetLogic::playingAudioOnChangeListener,
                isDark = isDarkMode
            )
        }
        if(quizSettingsSheetLogic.isAutoAudioExists()) {
            //LINEA
            DividerSettings()
        }

        //IMMAGINI
        CardSwitchSetting(
            optionInfo = QuizSettings.immaginiOption,
            switchIsOn = quizSettingsSheetLogic.isHelperImageOn,
            onSettingChange = quizSettingsSheetLogic::showImageOnChangeListener,
            isDark = isDarkMode
        )
        //IMMAGINI FINISCE QUI

        //VOCABOLARIO
        if(quizSettingsSheetLogic.isDictionaryExists()) {
            //LINEA
            DividerSettings()

            // Like the audio card, this switch reads its state through isTrue() and reports
            // changes through a listener method on the logic. The card itself holds no state.
            CardSwitchSetting(
                optionInfo = QuizSettings.vocabolarioOption,
                switchIsOn = quizSettingsSheetLogic.dictionaryState.isTrue(),
                onSettingChange = quizSettingsSheetLogic::showVocabularyOnChangeListener,
                isDark = isDarkMode
            )
        }
        //VOCABOLARIO FINISCE QUI

        //LINGUA
        if(quizSettingsSheetLogic.isLanguageExists()) {
            //LINEA
            DividerSettings()

            // Tapping this row runs goLanguagePage, which switches the sheet to the language page.
            // The row shows the current activeLanguage.
            QuizSettingLanguageOption(
                optionInfo = QuizSettings.linguaOption,
                eLingua = quizSettingsSheetLogic.activeLanguage,
                onSettingClick = goLanguagePage,
                isDark = isDarkMode
            )
        }
        //LINGUA FINISCE QUI
    }

}

/**
 * Separator drawn between option cards. Its 0.9 fraction applies inside the already narrowed
 * column, so in a 360dp column it is 324dp wide.
 */
@Composable
private fun DividerSettings() {
    Divider(
        modifier = Modifier.fillMaxWidth(0.9f),
        color = foregroundColor,
        thickness = 1.dp,
    )
}

/**
 * Internal so PreviewLanguages can render this page on its own. It shows the connection-error and
 * loading dialogs whenever the logic sets their show flags.
 */
@Composable
internal fun LanguagePageQuizSettings(
    quizSettingsSheetLogic: QuizSettingsSheetLogic,
    isDarkMode: Boolean,
    goBackMainPage: () -> Unit,
) {
    val screenInfoLanguage =
        LocalConfiguration.current.run { getScreenInfo(this,isDarkMode) }

    // Both dialogs sit outside the column and depend only on flags in the logic. The page lays
    // them out in the same composition as its content.
    if(quizSettingsSheetLogic.popupContent.show) {
        AlertConnectionError(errorMessageData = quizSettingsSheetLogic.connectionError, isDarkMode)
    }

    if(quizSettingsSheetLogic.showLoadingPopup.show) {
        DialogIconaMessaggioRotellina(
            screenInfoLanguage,
            iconaMessaggioCaricamento = quizSettingsSheetLogic.showLoadingPopup
        )
    }

    val modifierToCenter = Modifier
        .fillMaxWidth(0.9f)
        .padding(top = 10.dp)
    Column(
        modifier = modifierToCenter,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Heather
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //BTT GO BACK
            val modifierImageBackBtt = Modifier
                .size(30.dp)
                .clickable { goBackMainPage() }
            // The back icon is chosen by theme. The clickable modifier above makes it the only way
            // back from this page.
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.ic_back_dark else R.drawable.ic_back_light),
                contentDescription = null,
                modifier = modifierImageBackBtt
            )
            //Testo SCEGLI LA LINGUA
            DescriptionTextDialog(
                text = "Scegli la lingua che preferisci per svolgere i quiz",
                isDarkMode = isDarkMode,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }

        //Lingue
        val paddingLazyGridCell = 15.dp
        // The grid box grows with its content between 100dp and 200dp. Languages beyond that
        // height are reached by scrolling the lazy grid.
        val heightGrid = 100.dp

        val languageNow = quizSettingsSheetLogic.activeLanguage
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = heightGrid, max = 200.dp),
            contentAlignment = Alignment.Center
        ) {
            // Four fixed columns, so five languages take two rows: four in the first row and one
            // in the second.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.padding(vertical = paddingLazyGridCell),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Items come from availableLanguages, in that order. The active language is
                // compared against languageNow, read once per composition.
                items(quizSettingsSheetLogic.availableLanguages) { linguaEnum ->
                    val isActive = languageNow == linguaEnum
                    // Inactive languages are drawn at 0.7 opacity and the active one fully opaque,
                    // together with the isActive flag passed to the card.
                    val opacityLanguage =
                        if (languageNow != linguaEnum) 0.7f else 1f
                    val modifierLinguaImage = Modifier
                        .wrapContentSize()
                        .alpha(opacityLanguage)
                    //UNA LINGUA
                    LinguaImageCard(
                        linguaSelect = linguaEnum,
                        isActive = isActive,
                        isDarkMode = isDarkMode,
                        modifierCardOnOff = modifierLinguaImage,
                        sizeOfIconLanguage = 50.dp,
                        paddingCellOn = 10.dp
                    ) {
                        // The card's click sends the language's value to the logic. The page keeps
                        // no selection of its own; the highlight moves only when activeLanguage
                        // changes and the page recomposes.
                        quizSettingsSheetLogic.performLanguageChange(linguaEnum.value)
                    }
                }
            }
        }

        //Show ITALIANO
        val opacityShowItaliano =
            if (languageNow == ELingua.ITALIANO) 0.7f else 1f
        // The whole row is dimmed to 0.7 when the active language is ITALIANO. The switch's
        // enabled state is set separately by isShowItalianEnabled.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(opacityShowItaliano),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val text = "Visualizza doppia lingua (anche in italiano)"
            val fontSize = 14.sp
            // The weights split the row 9:1, so the text takes nine tenths of the width and the
            // switch one tenth.
            DescriptionTextDialog(
                modifier = Modifier.weight(9f),
                text = text,
                isDarkMode = isDarkMode,
                fontSize = fontSize,
                textAlign = TextAlign.Start
            )

            val checked = quizSettingsSheetLogic.traduzioneItalianoIsOn
            val attivaToggle = quizSettingsSheetLogic.isShowItalianEnabled()
            // The new checked value from the switch is ignored. onShowItalianLanguage decides the
            // change, and the switch shows whatever traduzioneItalianoIsOn holds after that.
            Switch(
                modifier = Modifier.weight(1f),
                checked = checked,
                onCheckedChange = { quizSettingsSheetLogic.onShowItalianLanguage() },
                enabled = attivaToggle,
                colors = SIDASwitchColor
            )
        }
    }

}

@Composable
@Preview
@Suppress("KotlinConstantConditions")
fun PreviewQuizSettingsSheet() {
    SidaQuizAppTheme {
        // Settings are given as JSON text. This preview turns doubleLanguage off, and
        // PreviewLanguages turns it on.
        val jsonSettings = @Language("JSON") """
            {
                "autoAudio": true,
                "immaginiOn": true,
                "showVocabulary": true,
                "linguaStudio": "ENGLISH",
                "doubleLanguage": false,
                "showLanguageSubtitle": [
                   "RUSSO",
                   "FRANCESE",
                   "INGLESE",
                   "ITALIANO"
               ]
            }
        """.trimIndent()
        // settingsLogicTest builds the logic from the JSON and an in-memory repository, so the
        // preview needs no network.
        val quizSettingsSheetLogicTest =
            settingsLogicTest(jsonSettings, RepositoryDownloadQuizFromMemoryTest())
        QuizSettingsSheet(
            quizSettingsSheetLogic = quizSettingsSheetLogicTest,
            isDarkMode = false
        )
    }
}

@Composable
@Preview
@Suppress("KotlinConstantConditions")
fun PreviewLanguages() {
    SidaQuizAppTheme {
        val jsonSettings = @Language("JSON") """
            {
                "autoAudio": true,
                "immaginiOn": true,
                "showVocabulary": true,
                "linguaStudio": "ENGLISH",
                "doubleLanguage": true,
                "showLanguageSubtitle": [
                   "RUSSO",
                   "FRANCESE",
                   "ENGLISH",
                   "ITALIANO"
               ]
            }
        """.trimIndent()
        val quizSettingsSheetLogicTest =
            settingsLogicTest(jsonSettings, RepositoryDownloadQuizFromMemoryTest())
        // Renders the language page directly. The back callback does nothing because no main page
        // is present.
        LanguagePageQuizSettings(
            quizSettingsSheetLogic = quizSettingsSheetLogicTest,
            isDarkMode = false,
            goBackMainPage = {}
        )
    }
}

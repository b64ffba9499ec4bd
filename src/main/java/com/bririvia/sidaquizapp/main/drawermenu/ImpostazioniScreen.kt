/*
 * Builds the settings page from SettingsViewModel state. On first composition the model loads the
 * screen data, and while isLoading is set only a loading message is drawn. Each switch shows model
 * state and sends changes through a model listener. The optional quiz switches appear only when
 * the database configuration sets them, and the reminder-time row appears only while the quiz
 * reminder is on. A local flag opens TimerPicker, which shares the same model.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.model.AgendaSettings
import com.bririvia.sidaquizapp.main.drawermenu.model.QuizSettings
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel
import com.bririvia.sidaquizapp.notification.exact_alarm.ExactAlarmComposableEffect
import com.bririvia.sidaquizapp.settings.card.CardSwitchSetting
import com.bririvia.sidaquizapp.shared.TimerPicker
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.cardTextColor
import com.bririvia.sidaquizapp.ui.theme.foregroundColor
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Drawer page "Impostazioni": the quiz options (automatic audio and dictionary only where the
 * active code offers them), the daily quiz reminder with its time, the agenda reminder and the
 * way to the user's privacy page. Every switch is stored at once by SettingsViewModel.
 */
@Composable
fun ImpostazioniScreen(
    navController: NavHostController,
    model: SettingsViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    NavigationScreenEvent(model, navController)
    // Asks for the exact-alarm permission when a reminder is switched on without it, and turns
    // the reminder on once it is granted.
    ExactAlarmComposableEffect(exactReminderLogic = model.exactReminderLogic)

    // Constant key: getScreenInfo runs once each time the page enters composition, so coming back
    // to the page reloads the settings.
    LaunchedEffect(true) {
        trackScreen("ImpostazioniScreen")
        model.getScreenInfo()
    }

    // Held with remember only, so an open picker is closed again if the activity is recreated. The
    // picker receives the MutableState itself as onClose, so it can change it.
    val showTimerPicker = remember { mutableStateOf(false) }
    if (showTimerPicker.value) TimerPicker(onClose = showTimerPicker, viewModel = model)

    Scaffold(topBar = { TopBarGeneric(isDarkMode, "Impostazioni") }) { padding ->
        if (model.isLoading) {
            // While loading, the page shows only this message; return@Scaffold leaves the content
            // lambda, so no switch is drawn with half-loaded values.
            MessaggioDiCaricamento(
                isDarkMode = isDarkMode,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            )
            return@Scaffold
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Nine-tenths of the width, centred by the outer column.
            Column(modifier = Modifier.fillMaxWidth(0.9f)) {
                SettingsSectionTitle("Quiz", isDarkMode)
                // isNotUnset hides the audio option when the configuration leaves it unset. Its
                // divider comes after it, so the divider is hidden together with it.
                if (model.quizDbConfigurations.autoAudioState.isNotUnset()) {
                    CardSwitchSetting(
                        optionInfo = QuizSettings.audioOption,
                        switchIsOn = model.audioIsOn.value,
                        onSettingChange = model::playingAudioOnChangeListener,
                        isDark = isDarkMode,
                    )
                    SettingsDivider()
                }
                // The images switch is always present. Audio puts its divider after itself and
                // dictionary puts its divider before itself, so lines fall only between visible
                // cards: with both hidden the images card stands alone, and with both shown there
                // are two lines.
                CardSwitchSetting(
                    optionInfo = QuizSettings.immaginiOption,
                    switchIsOn = model.quizImageIsOn.value,
                    onSettingChange = model::showImageOnChangeListener,
                    isDark = isDarkMode,
                )
                if (model.quizDbConfigurations.dictionaryState.isNotUnset()) {
                    SettingsDivider()
                    CardSwitchSetting(
                        optionInfo = QuizSettings.vocabolarioOption,
                        switchIsOn = model.vocabularyIsOn.value,
                        onSettingChange = model::showVocabularyOnChangeListener,
                        isDark = isDarkMode,
                    )
                }

                SettingsSectionTitle("Promemoria", isDarkMode)
                CardSwitchSetting(
                    optionInfo = QuizSettings.promemoriaQuiz,
                    switchIsOn = model.quizReminderIsOn.value,
                    onSettingChange = model::quizReminderOnChangeListener,
                    isDark = isDarkMode,
                )
                // The time can be changed only while the reminder is on; confirming a new time
                // (TimerPicker) stores it and schedules the reminder again.
                if (model.quizReminderIsOn.value) {
                    // Shows the stored time as text; a tap only sets the local flag that composes
                    // TimerPicker above.
                    SettingsRow(
                        title = "Orario promemoria",
                        value = model.timeString,
                        isDarkMode = isDarkMode,
                        leading = {
                            Icon(
                                imageVector = Icons.Outlined.Schedule,
                                contentDescription = null,
                                modifier = Modifier.size(35.dp),
                                tint = if (isDarkMode) testoDark else bluePrincipale,
                            )
                        },
                        onClick = { showTimerPicker.value = true },
                    )
                }
                // Drawn whether or not the time row is shown, so it always separates the quiz
                // reminder block from the agenda switch.
                SettingsDivider()
                CardSwitchSetting(
                    optionInfo = AgendaSettings.promemoriaAgenda,
                    switchIsOn = model.agendaReminderIsOn.value,
                    onSettingChange = model::agendaReminderOnChangeListener,
                    isDark = isDarkMode,
                )

                SettingsSectionTitle("Privacy", isDarkMode)
                // The value text here is fixed, unlike the time row, whose value comes from the
                // model.
                SettingsRow(
                    title = "Privacy utente",
                    value = "I tuoi dati e il tuo account",
                    isDarkMode = isDarkMode,
                    leading = {
                        Icon(
                            painter = painterResource(id = R.drawable.setting_privacy),
                            contentDescription = null,
                            modifier = Modifier.size(35.dp),
                            tint = if (isDarkMode) testoDark else bluePrincipale,
                        )
                    },
                    onClick = model::navigateToPrivacyUtente,
                )
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Section heading in the theme's blue or dark-mode text colour; its 20dp top padding is the only
 * gap between sections.
 */
@Composable
private fun SettingsSectionTitle(title: String, isDarkMode: Boolean) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 20.dp, bottom = 5.dp, start = 10.dp),
        color = if (isDarkMode) testoDark else bluePrincipale,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )
}

/**
 * A 1dp full-width line in foregroundColor, placed between cards within a section.
 */
@Composable
private fun SettingsDivider() {
    Divider(modifier = Modifier.fillMaxWidth(), color = foregroundColor, thickness = 1.dp)
}

/**
 * A row like the setting cards, with a chevron instead of a switch: it opens something.
 */
@Composable
internal fun SettingsRow(
    title: String,
    value: String,
    isDarkMode: Boolean,
    leading: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // Padding is applied before clickable, so the tap area is the row's content without the 10dp
    // margin around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading slot takes any composable; both calls in this page pass a 35dp icon tinted
        // like the chevron.
        leading()
        Spacer(Modifier.width(10.dp))
        // The only weighted child, so the column takes all the width left after the leading icon,
        // the spacer and the chevron, and the chevron stays at the right edge however long the
        // text is.
        Column(modifier = Modifier.weight(8f)) {
            Text(
                text = title,
                color = cardTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
            )
            Spacer(Modifier.height(5.dp))
            Text(
                text = value,
                color = cardTextColor,
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
            )
        }
        // Decorative chevron with no content description, so accessibility services read only the
        // title and the value.
        Icon(
            imageVector = Icons.Outlined.ChevronRight,
            contentDescription = null,
            tint = if (isDarkMode) testoDark else bluePrincipale,
        )
    }
}

/*
 * Shows a bottom sheet with one switch for the agenda reminder, backed by
 * AgendaSettingsSheetLogic. When the logic's refreshPageState becomes PrepareToRefresh, the sheet
 * starts a settings reload and sets the state back to Refreshed. The switch reads and writes the
 * reminder flag through the same logic object, and the exact-alarm effect gets that object's
 * ExactReminderLogic.
 */
package com.bririvia.sidaquizapp.main.agenda.settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.bririvia.sidaquizapp.composeutility.RefreshPageState
import com.bririvia.sidaquizapp.main.drawermenu.model.AgendaSettings
import com.bririvia.sidaquizapp.notification.exact_alarm.ExactAlarmComposableEffect
import com.bririvia.sidaquizapp.settings.BottomSheet
import com.bririvia.sidaquizapp.settings.card.CardSwitchSetting
import com.bririvia.sidaquizapp.shared.logger.LogManager

@Composable
fun AgendaSettingsSheet(
    agendaSettingsSheetLogic: AgendaSettingsSheetLogic
){
    // Keyed on refreshPageState, so the effect reruns on each change; setting it back to Refreshed
    // reruns it too, but the check below then does nothing.
    LaunchedEffect(agendaSettingsSheetLogic.refreshPageState) {
        if (agendaSettingsSheetLogic.refreshPageState == RefreshPageState.PrepareToRefresh) {
            LogManager.d("QuizSettingsSheet", "loadSettings")
            agendaSettingsSheetLogic.loadSettings()
            // loadSettings only launches an IO coroutine, so the state is already Refreshed before
            // the stored value has been read.
            agendaSettingsSheetLogic.refreshPageState = RefreshPageState.Refreshed
        }
    }

    ExactAlarmComposableEffect(exactReminderLogic = agendaSettingsSheetLogic.exactReminderLogic)

    BottomSheet {
        Column(modifier = Modifier.fillMaxWidth(0.9f)) {
            val promemoriaAgenda = AgendaSettings.promemoriaAgenda
            CardSwitchSetting(
                optionInfo = promemoriaAgenda,
                switchIsOn = agendaSettingsSheetLogic.reminderAgendaEnabled,
                onSettingChange = {
                    agendaSettingsSheetLogic.toggleReminderAgenda(it)
                },
                isDark = isSystemInDarkTheme()
            )
        }
    }
}

/*
 * Holds the agenda reminder switch state for the settings sheet, saves it through AppSettingDao
 * and allows enabling it only when LocalNotificationScheduler can schedule exact alarms. A toggle
 * runs on an IO coroutine: enabling without permission only sets goToSettingExactAlarm on
 * exactReminderLogic; otherwise the value is saved and onPermissionChange is called. Either way
 * the switch state is then read back from the DAO.
 */
package com.bririvia.sidaquizapp.main.agenda.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bririvia.sidaquizapp.composeutility.RefreshPageState
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.notification.exact_alarm.ExactReminderLogic
import com.bririvia.sidaquizapp.shared.logger.LogManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgendaSettingsSheetLogic(
    private val appSettingDao: AppSettingDao,
    private val localNotificationScheduler: LocalNotificationScheduler
){

    var reminderAgendaEnabled: Boolean by mutableStateOf(value = false)

    var refreshPageState by mutableStateOf(RefreshPageState.Refreshed)

    /**
     * Called with the new value only after it has been saved; does nothing until assigned.
     */
    var onPermissionChange: (Boolean) -> Unit = {}

    val exactReminderLogic : ExactReminderLogic =
        ExactReminderLogic{
        LogManager.d("ExactReminderLogic", "attiva agendaReminder")
        // Runs the enabling path again; if permission is still missing, this sets
        // goToSettingExactAlarm again.
        toggleReminderAgenda(true)
    }

    fun loadSettings() = CoroutineScope(Dispatchers.IO).launch {
        loadSettingsSync()
    }

    fun loadSettingsSync() {
        // Without exact alarm permission the reminder cannot stay enabled
        if (!localNotificationScheduler.canScheduleExactAlarms()) {
            // Clears the stored flag, so the read below shows the switch off.
            appSettingDao.setAgendaReminderEnabled(agendaReminder = false)
        }
        reminderAgendaEnabled = getAgendaReminderSetting()
    }

    fun toggleReminderAgenda(checked: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Takes the stored value, not checked, so enabling without permission leaves the
            // switch at what was saved before.
            reminderAgendaEnabled = setAgendaReminderSetting(checkedReminder = checked)
        }
    }

    fun prepareToRefresh() {
        refreshPageState = RefreshPageState.PrepareToRefresh
    }

    private fun setAgendaReminderSetting(
        checkedReminder: Boolean
    ): Boolean {
        if (checkedReminder == true && !localNotificationScheduler.canScheduleExactAlarms()) {
            exactReminderLogic.goToSettingExactAlarm = true
        } else {
            appSettingDao.setAgendaReminderEnabled(agendaReminder = checkedReminder)
            onPermissionChange(checkedReminder)
        }
        return getAgendaReminderSetting()
    }

    private fun getAgendaReminderSetting(): Boolean {
        return appSettingDao.isAgendaReminderEnabled()
    }

    fun isReminderAgendaEnabled(): Boolean {
        // True only if the flag is on and exact alarms can be scheduled at the time of the call.
        return reminderAgendaEnabled && localNotificationScheduler.canScheduleExactAlarms()
    }

}

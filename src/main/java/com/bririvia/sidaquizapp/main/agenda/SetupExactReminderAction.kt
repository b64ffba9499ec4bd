/*
 * Passes the reminder switch state to the agenda reminders manager, so it can run its schedule
 * logic for the changed setting. The step is logged first.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.shared.logger.LogManager

internal class SetupExactReminderAction(
    private val model: AgendaViewModel,
    private val switchState: Boolean,
) {
    suspend fun run() {
        LogManager.d("AgendaViewModel", "ExactReminderLogic gestisci promemoria")
        model.agendaRemindersManager.executeScheduleOnSettingChange(switchState)
    }
}

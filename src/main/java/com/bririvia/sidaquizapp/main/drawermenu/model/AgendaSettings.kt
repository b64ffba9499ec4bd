/*
 * Keeps the single agenda reminder option as one shared OptionInfo, so every place that shows it
 * uses the same title, description and icon.
 */
package com.bririvia.sidaquizapp.main.drawermenu.model

import com.bririvia.sidaquizapp.R

/**
 * The agenda settings, shown on the settings page and in the agenda's settings sheet.
 */
object AgendaSettings {
    val promemoriaAgenda = OptionInfo(
        name = "Promemoria agenda",
        description = "Ricevi un promemoria prima di ogni guida e lezione in agenda",
        resourceId = R.drawable.setting_agenda_reminder,
    )
}

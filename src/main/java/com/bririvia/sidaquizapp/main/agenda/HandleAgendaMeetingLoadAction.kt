/*
 * Starts the view model's appointment load and returns its Job, so callers can await or cancel it.
 */
package com.bririvia.sidaquizapp.main.agenda

import kotlinx.coroutines.Job

internal class HandleAgendaMeetingLoadAction(
    private val model: AgendaViewModel,
) {
    fun run(): Job = model.loadAppuntamenti()
}

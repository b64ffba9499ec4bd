/*
 * Collects a Boolean flow and, for each true value, logs a debug line and asks the view model to
 * download instructor images. It ignores false values.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.shared.logger.LogManager

import kotlinx.coroutines.flow.FlowCollector

private class DownloadInstructorsCollector(private val viewModel: AgendaViewModelExNovo) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // When the flow emits true repeatedly, each emission starts another download call.
        if (value) {
            LogManager.d("downloadInstructor" , "scarico le immagini")
            viewModel.downloadInstructorsImage()
        }
    }
}

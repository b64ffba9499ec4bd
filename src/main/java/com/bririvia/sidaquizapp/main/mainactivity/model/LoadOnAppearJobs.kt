/*
 * Waits for the main screen's startup loads, then uploads unsynced sheets unless serverless mode
 * is on. All six viewModel calls run while the list is built, before any join, so the upload waits
 * until every returned job completes.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import com.bririvia.sidaquizapp.retrofit.ServerlessManager

internal class LoadOnAppearJobs(
    private val viewModel: MainScreenViewModel,
) {
    suspend fun invoke() {

        // attende in ordine il completamento di tutti i caricamenti iniziali
        listOf(
            viewModel.getImageByKid(),
            viewModel.getAulaWebDisclaimer(),
            viewModel.checkForMajorUpdateONCE(),
            viewModel.isServerDownMessage(),
            viewModel.loadInfoAutoscuola(),
            viewModel.loadNotificheHomepage(),
        ).forEach { it.join() }
        if (!ServerlessManager.isServerlessModeEnabled()) {
            viewModel.sheetComunicatorManager.updloadSheetsNotSync()
        }
    }
}

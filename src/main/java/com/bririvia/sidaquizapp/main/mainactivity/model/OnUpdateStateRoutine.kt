/*
 * Mirrors one Play Core InstallState in the view model's update snackbar, then logs that state.
 * Only DOWNLOADING, DOWNLOADED and FAILED change the snackbar; any other status is only logged and
 * leaves the snackbar as it was.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.bririvia.sidaquizapp.codeutils.update.getDownloadPercentage
import com.bririvia.sidaquizapp.shared.logger.LogManager

internal class OnUpdateStateRoutine(
    private val installState: InstallState,
    private val viewModel: MainScreenViewModel,
){

    suspend fun invoke() {
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            // Progress is shown as a whole-number percentage and refreshed on each DOWNLOADING
            // state received.
            viewModel.snackBarUpdateData.updateSnackbar(
                message = "Download aggiornamento...",
                percentage = installState.getDownloadPercentage().toInt(),
                isDownloading = true,
                isShow = true
            )
        } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.snackBarUpdateData.disappear()

        } else if (installState.installStatus() == InstallStatus.FAILED) {
            viewModel.snackBarUpdateData.apply {
                // The failure text carries -1 as its percentage and is not marked as downloading;
                // it is shown after a one-second delay and then hidden by disappearAfter.
                updateSnackbar("Aggiornamento non riuscito", -1, isDownloading = false, isShow = true, delayBefore = 1000L)
                disappearAfter(2000L)
            }
        }
        LogManager.d("checkForNewUpdate", "status: $installState")
    }

}

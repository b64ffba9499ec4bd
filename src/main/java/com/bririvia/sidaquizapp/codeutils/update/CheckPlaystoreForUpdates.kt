/*
 * Composable that connects an activity result launcher to the update manager. On entering
 * composition it asks the manager to check for an update, which may start the Play update flow
 * through that launcher. When the user accepts with RESULT_OK, it registers the download listener
 * unless one is already held. The check is called without onUpdateEvent, so install events reach
 * the caller only through this accept path.
 */
package com.bririvia.sidaquizapp.codeutils.update

import android.app.Activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.google.android.play.core.install.InstallState
import com.bririvia.sidaquizapp.shared.logger.LogManager

@Composable
fun CheckPlaystoreForUpdates(
    quizAppUpdateManager: QuizAppUpdateManager,
    onUpdateEvent: (InstallState) -> Unit = {}
) {
    val activityResultContract = ActivityResultContracts.StartIntentSenderForResult()
    // Remembered by manager and callback, so the launcher keeps the same result lambda across
    // recompositions.
    val onActivityResult = remember(quizAppUpdateManager, onUpdateEvent) {
        { result: ActivityResult ->
            LogManager.d("checkForNewUpdate", "result: $result")
            if (result.resultCode == Activity.RESULT_OK && !quizAppUpdateManager.isDownloading()) {
                quizAppUpdateManager.downloadAndInstallUpdate(onUpdateEvent)
            }
        }
    }

    val activityResultLauncher =
        rememberLauncherForActivityResult(
            contract = activityResultContract,
            onResult = onActivityResult
        )
    // Keyed on Unit, so the check runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        quizAppUpdateManager.checkForNewUpdate(activityResultLauncher)
    }
}

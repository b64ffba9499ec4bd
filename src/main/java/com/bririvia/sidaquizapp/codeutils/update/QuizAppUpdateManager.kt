/*
 * Drives in-app updates through Play's AppUpdateManager, throttled by a repository-backed expiry
 * check whose timeout comes from remote config. checkForNewUpdate queries update info and then
 * either completes an update that is already downloaded or starts the update flow through the
 * caller's launcher. After the flow is accepted, downloadAndInstallUpdate registers an
 * install-state listener. The listener field is the shared state: it is non-null while a listener
 * registered here is held, and unregisterListener clears it.
 */
package com.bririvia.sidaquizapp.codeutils.update

import android.content.IntentSender

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.time.ExpirationTimeRepositoryValidator
import com.bririvia.sidaquizapp.codeutils.time.TimestampRepository
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.firebase.crashlytics.recordCrashlytics
import com.bririvia.sidaquizapp.shared.logger.LogManager

class QuizAppUpdateManager(
    private val appUpdateManager: AppUpdateManager,
    timestampRepository: TimestampRepository,
) {

    /**
     * Read by isDownloading; set only by downloadAndInstallUpdate and cleared only by
     * unregisterListener.
     */
    private var listener: InstallStateUpdatedListener? = null
    /**
     * Built lazily, so the remote-config timeout is read on the first check rather than at
     * construction, and then stays fixed for this instance.
     */
    private val expirationTimeRepositoryValidator: ExpirationTimeRepositoryValidator by lazy {
        ExpirationTimeRepositoryValidator(
            timestampRepository = timestampRepository,
            expirationTimeoutSec = FirebaseRemoteService.getCheckForUpdateExpirationSeconds()
        )
    }

    fun checkForNewUpdate(
        activityResultLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
        isFlexible: Boolean = true,
        onUpdateEvent: (InstallState) -> Unit = {}
    ) {
        // An expired result also stores the current time, so this call counts as the check for the
        // next window even if the Play query below finds nothing.
        if (!expirationTimeRepositoryValidator.isExpired()) return

        val updateType = if (isFlexible) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE

        // Only a success listener is attached, so a failed info query produces no action here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            LogManager.d(
                "checkForNewUpdate",
                "updateAvailability: ${appUpdateInfo.updateAvailability()} install: ${appUpdateInfo.installStatus()}"
            )
            // Branches are tried in order, so a downloaded update is completed before availability
            // is looked at; if no branch matches, nothing is started.
            when {
                // Se l'aggiornamento è scaricato, completalo
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    appUpdateManager.completeUpdate()
                }

                // Controlla se l'update immediato è abilitato o in corso
                 appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    LogManager.d(
                        "checkForNewUpdate",
                        "c'è un aggiornamento: ${appUpdateInfo.availableVersionCode()}"
                    )
                    startUpdateFlowForResult(onUpdateEvent, appUpdateInfo, activityResultLauncher, updateType)
                }

                // Controlla se l'update è disponibile
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(updateType) -> {
                    LogManager.d(
                        "checkForNewUpdate",
                        "c'è un aggiornamento: ${appUpdateInfo.availableVersionCode()}"
                    )
                    startUpdateFlowForResult(onUpdateEvent, appUpdateInfo, activityResultLauncher, updateType)
                }
            }
        }
    }

    /**
     * Starts the Play update flow with asset pack deletion allowed. On a send-intent failure it
     * drops the listener, and on an illegal-state failure it retries through reLaunchUpdate. Every
     * caught exception is logged and then recorded to Crashlytics, including types that get no
     * special handling.
     */
    private fun startUpdateFlowForResult(
        onUpdateEvent: (InstallState) -> Unit,
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
        updateType: Int
    ) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(updateType)
                    .setAllowAssetPackDeletion(true).build()
            )
        } catch (e: Exception) {
            LogManager.e("checkForNewUpdate", e)
            when (e) {
                is IntentSender.SendIntentException -> {
                    unregisterListener()
                }

                is IllegalStateException -> {
                    reLaunchUpdate(onUpdateEvent, appUpdateInfo, activityResultLauncher, updateType)
                }
            }
            recordCrashlytics(e)
        }
    }

    /**
     * Registers a listener before retrying, so progress of the retried flow is tracked. When the
     * wrapper returns false, that listener is removed again.
     */
    private fun reLaunchUpdate(
        onUpdateEvent: (InstallState) -> Unit,
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
        updateType: Int
    ) {
        if (!CodeUtils.traceAnyExceptionMain("reLaunchUpdate", throwException = true) {
                // REGISTRA NUOVAMENTE IL LISTENER PER IL DOWNLOAD
                downloadAndInstallUpdate(onUpdateEvent)
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(updateType)
                        .setAllowAssetPackDeletion(true).build()
                )

            })  {
            unregisterListener()
        }
    }


    /**
     * Called from the composable's accept path and from reLaunchUpdate; the listener completes the
     * update once it is downloaded and unregisters itself once it is installed.
     */
    fun downloadAndInstallUpdate(onUpdateEvent: (InstallState) -> Unit = {}) {
        CodeUtils.traceAnyExceptionMain("downloadAndInstallUpdate", throwException = true) {
            val listener = InstallStateUpdatedListener { state: InstallState ->
                // Se l'aggiornamento è stato scaricato, completalo
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    LogManager.d("checkForNewUpdate", "download complete")
                    appUpdateManager.completeUpdate()
                }
                if (state.installStatus() == InstallStatus.INSTALLED) {
                    LogManager.d("checkForNewUpdate", "version updated")
                    unregisterListener()
                }

                // Forwarded for every state, including DOWNLOADED and INSTALLED, after the
                // manager's own handling.
                onUpdateEvent(state)
            }
            LogManager.d("checkForNewUpdate", "registerListener")
            appUpdateManager.registerListener(listener)

            // Stored only after registerListener returns, so isDownloading becomes true only once
            // registration has succeeded.
            this.listener = listener
        }
    }

    private fun unregisterListener() {
        CodeUtils.traceAnyExceptionMain("unregisterListener", throwException = true) {
            // Clearing the field makes isDownloading false, which lets a later accepted flow
            // register a listener again.
            listener?.let { appUpdateManager.unregisterListener(it) }
            listener = null
        }
    }

    /**
     * Lets the composable avoid registering a second listener when a flow result arrives.
     */
    fun isDownloading(): Boolean {
        return listener != null
    }

}

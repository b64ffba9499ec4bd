/*
 * Hands every caller one process-wide fake manager that reports no update until a test sets one,
 * whereas Play's real factory returns a manager backed by the Play Store.
 */
package com.google.android.play.core.appupdate

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

/**
 * Stands in for Play's in-app update service (no Play Store here): one FakeAppUpdateManager of the
 * served app-update library per process, answering "no update" until a test calls
 * [PlayUpdateStandIn.setUpdateAvailable] on [AppUpdateManagerFactory.standIn].
 */
object AppUpdateManagerFactory {
    var standIn: PlayUpdateStandIn? = null

    @JvmStatic
    fun create(context: Context): AppUpdateManager =
        standIn ?: PlayUpdateStandIn(context.applicationContext).also { standIn = it }
}

/**
 * The library's fake, whose update flow also launches the app's launcher with an intent sender,
 * as Play's own manager does: the test answers that activity (RESULT_OK: the user accepts).
 */
class PlayUpdateStandIn(private val context: Context) : FakeAppUpdateManager(context) {
    override fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean {
        if (!super.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, options)) return false
        val dialog = PendingIntent.getActivity(context, 0, Intent("com.google.android.play.UPDATE_DIALOG"), PendingIntent.FLAG_IMMUTABLE)
        activityResultLauncher.launch(IntentSenderRequest.Builder(dialog.intentSender).build())
        return true
    }
}

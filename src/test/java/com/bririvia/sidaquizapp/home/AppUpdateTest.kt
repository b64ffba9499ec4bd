/*
 * Makes Play report an available flexible update and checks that home shows its confirmation
 * dialog. It then accepts the update, returns RESULT_OK to the activity and starts the download,
 * after which the snackbar must show the download text.
 */
package com.bririvia.sidaquizapp.home

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.support.AppTest
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.PlayUpdateStandIn
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** In-app update: Play offers a flexible update at home; once accepted, its download shows in the snackbar. */
class AppUpdateTest : AppTest() {
    @Test
    fun acceptedFlexibleUpdateShowsDownloadSnackbar() {
        val play = PlayUpdateStandIn(ApplicationProvider.getApplicationContext())
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // Assigned before the app is launched, because home checks for updates as it opens.
        AppUpdateManagerFactory.standIn = play
        val app = launchToHome()
        app.settle(2000)
        assertTrue(play.isConfirmationDialogVisible)
        // The dialog was started for result, and its intent is captured so that RESULT_OK can be
        // sent back to the activity.
        val dialog = shadowOf(app.activity).nextStartedActivityForResult
        play.userAcceptsUpdate()
        shadowOf(app.activity).receiveResult(dialog.intent, Activity.RESULT_OK, null)
        // The download starts only after acceptance, and the snackbar text depends on it.
        play.downloadStarts()
        assertTrue(app.texts().toString(), app.waitFor("Download aggiornamento"))
    }
}

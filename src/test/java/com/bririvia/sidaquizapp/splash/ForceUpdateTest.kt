/*
 * Launches the app and sets Remote Config values that force an update, activating them before the
 * splash runs its check. It then waits for the update page. After three more seconds, the route
 * must still be the splash, so the app never moved on.
 */
package com.bririvia.sidaquizapp.splash

import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A Remote Config forced version newer than the app's keeps the splash on the forced update page. */
class ForceUpdateTest : AppTest() {
    @Test
    fun newerForcedVersionShowsUpdatePage() {
        val app = launch()
        app.settle(200) // the app configures Firebase on its first frame; the splash checks after 1.5 s
        with(FirebaseRemoteConfig.getInstance()) {
            setRemoteValueForTest("force_update_android", "true")
            setRemoteValueForTest("force_update_android_version", "300.016.000")
            setRemoteValueForTest("force_update_store_url", "https://play.google.com/store/apps/details?id=com.bririvia.sidaquizapp")
            fetchAndActivate()
        }
        assertTrue(app.texts().toString(), app.waitFor("Aggiornamento", 10000))
        // The extra 3000 ms would give any navigation away from the splash time to happen.
        app.settle(3000)
        assertEquals("splashPage", app.route())
    }
}

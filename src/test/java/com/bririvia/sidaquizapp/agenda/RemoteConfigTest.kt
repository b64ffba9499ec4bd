/*
 * Launches the app and checks that the forced-update flag is off with the start-up defaults. It
 * then activates remote values that turn forced update on, with a store address and a version, and
 * checks that the flag is still off because, as the assertion message says, that version is the
 * same one.
 */
package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Test

/** The forced-update check asks for no update on the defaults the app sets at start, nor on the same remote version. */
class RemoteConfigTest : AppTest() {
    @Test
    fun noForceUpdateForDefaultsOrSameVersion() {
        val app = launch()
        app.settle(3000)
        assertFalse(FirebaseRemoteService.forceUpdateEnable())
        val rc = FirebaseRemoteConfig.getInstance()
        rc.setRemoteValueForTest("force_update_android", "true")
        rc.setRemoteValueForTest("force_update_store_url", "https://play.example/store")
        rc.setRemoteValueForTest("force_update_android_version", "300.015.002")
        // The three values are activated together, and 500 ms are allowed before the flag is read
        // again.
        rc.fetchAndActivate()
        app.settle(500)
        assertFalse("same version is no update", FirebaseRemoteService.forceUpdateEnable())
    }
}

/*
 * Sets Remote Config for a server-down message before logging in and checks that the message shows
 * on home. It then leaves home for the agenda and comes back, and the message must not show again
 * for the same id. Turning maintenance on afterwards must make its own message show on the next
 * return to home.
 */
package com.bririvia.sidaquizapp.splash

import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A Remote Config server-down message with a new id shows once on home; back on home it does not show again. The maintenance message, while enabled, shows in its place. */
class ServerDownMessageTest : AppTest() {
    @Test
    fun newServerDownMessageShowsOnHome() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        // The values are set and activated before login, so home already has them when it first
        // appears.
        with(FirebaseRemoteConfig.getInstance()) {
            setRemoteValueForTest("server_down_enabled", "true")
            setRemoteValueForTest("server_down_message_id", "7")
            setRemoteValueForTest("server_down_message", "Server in manutenzione stanotte")
            fetchAndActivate()
        }
        app.type("Username o email", "mrossi")
        app.type("Password", "Patente2024")
        app.click("Accedi")
        assertTrue(app.texts().toString(), app.waitFor("Server in manutenzione stanotte", 30000))
        app.click("OK")
        app.backToHome()
        assertFalse(app.texts().toString(), app.texts().any { it.contains("Server in manutenzione stanotte") })
        with(FirebaseRemoteConfig.getInstance()) {
            setRemoteValueForTest("server_maintenance_enabled", "true")
            setRemoteValueForTest("server_maintenance_message", "Manutenzione programmata")
            fetchAndActivate()
        }
        app.backToHome()
        assertTrue(app.texts().toString(), app.waitFor("Manutenzione programmata"))
    }

    /** Opens the agenda from home and comes back (home appears again). */
    private fun AppDriver.backToHome() {
        click("Agenda")
        assertTrue(texts().toString(), waitFor("Non sono presenti appuntamenti"))
        back()
        assertTrue(texts().toString(), waitFor("QR Code"))
        settle(2000)
    }
}

package com.bririvia.sidaquizapp.splash

import com.bririvia.sidaquizapp.agenda.screenViewModel
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2: a Remote Config server-down message with a new id shows once on home; its id is kept so it does not show again. The maintenance message, while enabled, shows in its place. */
class ServerDownMessageTest : AppTest() {
    @Test
    fun newServerDownMessageShowsOnHome() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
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
        var stored = 0L
        kotlin.concurrent.thread { stored = RepositoryQuizApp.appSettingDbManager.getAppSetting().LastServerDownMessageId }.join()
        assertEquals(7L, stored)
        with(FirebaseRemoteConfig.getInstance()) {
            setRemoteValueForTest("server_maintenance_enabled", "true")
            setRemoteValueForTest("server_maintenance_message", "Manutenzione programmata")
            fetchAndActivate()
        }
        app.screenViewModel(MainScreenViewModel::class.java).isServerDownMessage()
        assertTrue(app.waitFor("Manutenzione programmata"))
    }
}

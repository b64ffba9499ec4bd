/*
 * Opens the debug server page by navigating the app's own NavController, picks LOCALE and
 * confirms, then checks that the choice's ordinal is in shared preferences. It then resets the
 * in-memory mode to PRODUZIONE and reruns the splash page, which must restore LOCALE from the
 * stored value.
 */
package com.bririvia.sidaquizapp.splash

import android.content.Context
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The server chosen on the debug page (debugServerSelection, AlertSetBaseUrlSplash) is stored
 * in pref modalitàLavoro, and the splash page reads it back into AmbienteDiLavoro.
 */
class ServerSelectionTest : AppTest() {
    @Test
    fun chosenServerIsStoredAndReadBack() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        val nav = ScreenNavigation.navigateToPage.navController
        // NavController calls are made on the main thread, so the navigation is posted to the UI
        // thread.
        app.activity.runOnUiThread { nav.navigate("debugServerSelection") }
        assertTrue(app.texts().toString(), app.waitFor("Scegli il server", 3000))
        // AMBIENTE_DI_TEST is picked before LOCALE, so the stored value also shows that the last
        // pick is the one kept.
        app.click(EModalitaLavoro.AMBIENTE_DI_TEST.name)
        app.click(EModalitaLavoro.LOCALE.name)
        app.click("Conferma")
        assertTrue(app.route(), app.waitForRoute("login"))
        val prefs = app.activity.getSharedPreferences(QuizAppPreferences.namePreferences, Context.MODE_PRIVATE)
        // The default of -1 makes a missing key fail the check instead of matching ordinal 0.
        assertEquals(EModalitaLavoro.LOCALE.ordinal, prefs.getInt(QuizAppPreferences.modalitaLavoro, -1))

        // a new run starts in the default mode; its splash page reads the stored choice back
        AmbienteDiLavoro.setAmbienteDiLavoro(EModalitaLavoro.PRODUZIONE)
        app.activity.runOnUiThread { nav.navigate("splashPage") }
        assertTrue(app.route(), app.waitForRoute("login"))
        assertEquals(EModalitaLavoro.LOCALE, AmbienteDiLavoro.modalitaAttiva)
    }
}

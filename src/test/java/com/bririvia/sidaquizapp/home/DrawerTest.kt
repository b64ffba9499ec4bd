/*
 * Opens Impostazioni and Area Utente from the drawer, then logs out with confirmation and checks
 * that the login screen appears.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The side drawer opens settings and the user area; logout leads to login. */
class DrawerTest : AppTest() {
    @Test
    fun drawerOpensSettingsAndUserAreaLogsOut() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Impostazioni")
        assertTrue(app.texts().toString(), app.waitFor("Audio automatico"))
        app.back()
        // QR Code marks that home is back on screen before the drawer is opened again.
        app.waitFor("QR Code")
        app.click("BurgerMenu")
        app.click("Area Utente")
        assertTrue(app.texts().toString(), app.waitFor("Sincronizza risultati"))
        app.click("Esci")
        app.click("SI")
        assertTrue(app.texts().toString(), app.waitFor("Accedi"))
    }
}

/*
 * A logged-in candidate adds a code through the user area's codes page. openCodesPage is walked
 * twice: once to start, once to check the list. First, a code he already holds is typed by hand
 * and refused. Then a new code is scanned, shown grouped by fives, and accepted. The server
 * records candidate 101 as its owner, and both codes appear on the page.
 */
package com.bririvia.sidaquizapp.home

import android.Manifest
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A logged-in candidate adds a code from the codes page of his user area: the scanner
 * opens above the page, a code he already holds, typed, is refused; the other one, scanned, is
 * given to him by RegisterCode, the app switches to it and lists it among his codes.
 */
class RegisterCodeTest : AppTest() {
    /**
     * Each entry is waited for before it is clicked, because every step opens through navigation.
     */
    private fun AppDriver.openCodesPage() {
        click("BurgerMenu")
        click("Area Utente")
        assertTrue(texts().toString(), waitFor("Gestione codici"))
        click("Gestione codici")
        assertTrue(texts().toString(), waitFor("Aggiungi codice"))
    }

    @Test
    fun codeRegisteredAndListed() {
        val app = launchToHome()
        app.openCodesPage()
        app.click("Aggiungi codice")
        // The camera permission is granted before the scan button is clicked, so the scanner's
        // preview can start.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        app.click("Scansiona il codice", innermost = true)
        assertTrue(app.texts().toString(), app.waitFor("Inquadra il codice di attivazione"))
        // a touch on the scanner's button reaches it only when the scanner is drawn above the page
        app.tap("Inserisci il codice a mano")
        // The code field is found by its placeholder text.
        app.type("XXXXX", "AB7K2M9P4Q1XZ")
        app.click("Avanti")
        assertTrue(app.texts().toString(), app.waitFor("già registrato"))
        app.click("Scansiona il codice", innermost = true)
        app.settle(500) // the preview's reader starts on the frame after it is drawn
        assertTrue(QrCameraScanner.decode("AB5G2D8S3K7PE"))
        // The scanned code comes back split into groups of five characters.
        assertTrue(app.texts().toString(), app.waitFor("AB5G2-D8S3K-7PE"))
        app.click("Avanti")
        assertTrue(app.texts().toString(), app.waitFor("QR Code", 30000))
        assertEquals(101, backend.state.codeByString("AB5G2D8S3K7PE")?.owner)
        app.openCodesPage()
        // The new code and the one held before are both listed.
        assertTrue(app.texts().toString(), app.waitFor("AB5G2D8S3K7PE") && app.texts().any { it.contains("AB7K2M9P4Q1XZ") })
    }
}

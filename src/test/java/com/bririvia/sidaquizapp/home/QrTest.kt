/*
 * Feeds five QR codes, one after another, to the home page's camera scanner and checks how each
 * kind is handled. scan opens the QR page only when QrCameraScanner is not already open, hands the
 * code to decode, then lets the app settle. The checks are: the refusal text with the scanner
 * still open, a record written under sida-auth, an ACTION_VIEW intent, and the aula route. The
 * order matters because each code starts from the screen the previous one left. The classroom
 * session node is written before its code is scanned, so it already exists when that code is
 * handled.
 */
package com.bririvia.sidaquizapp.home

import android.Manifest
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.agenda.meetingNode
import com.bririvia.sidaquizapp.agenda.read
import com.bririvia.sidaquizapp.agenda.tree
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.logger.SystemLogService
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Codes read by the camera on the home's QR page, each acted on by its kind: an unknown
 * one is refused, SIDA login and the link with the school's software write their requests to the
 * "sida-auth" database, a web link opens in the browser, a classroom code opens the classroom.
 */
class QrTest : AppTest() {
    private fun AppDriver.scan(code: String) {
        // The QR page is opened only when no scanner is showing. After a refused code the scanner
        // stays open and the next scan reuses it. After a code that returns to home, the page is
        // opened again.
        if (!QrCameraScanner.isOpen) { click("QR Code"); settle(2000) }
        // decode returns false when no preview is there to take the code. The message then lists
        // the texts on screen.
        assertTrue("no camera preview: ${texts()}", QrCameraScanner.decode(code))
        settle(3000)
    }

    @Test
    fun codesActedOnByKind() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // this host has no browser with a Custom Tabs service, as a device without Chrome
        shadowOf(context).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val app = launchToHome()
        LogManager.setLogServerInterface(SystemLogService())

        app.scan("not-a-quizapp-code")
        // An unsupported code shows its message and keeps the scanner open, and the second scan
        // depends on that.
        assertTrue(app.texts().toString(), app.texts().any { it.contains("Codice non supportato") } && QrCameraScanner.isOpen)

        app.scan("login1.1-SIM7")
        assertTrue(app.texts().toString(), app.waitFor("Autoscuola"))
        // The request node is keyed by the code's part from the dash on, -SIM7. Its idweb holds
        // the logged-in candidate's id, 101.
        assertEquals(101L, ((app.read(tree("sida-auth").child("authentication_request/-SIM7")) as Map<*, *>)["idweb"] as Number).toLong())

        app.scan("connection1.1-GEST3")
        assertTrue(app.texts().toString(), app.waitFor("Autoscuola"))
        assertEquals("AB7K2M9P4Q1XZ", (app.read(tree("sida-auth").child("connection_request/-GEST3")) as Map<*, *>)["quizapp_code"])

        app.scan("https://www.autoscuola.example/qr/lezione1")
        // The ?. lets a missing intent fail as an assertion rather than as a null pointer.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("https://www.autoscuola.example/qr/lezione1", intent?.data?.toString())

        app.waitFor("Autoscuola")
        // Session S2, which matches the code aula1.1-S2, gets statoSessione 3 and a sondaggio with
        // its question and right answer index. Its time is now, in seconds.
        tree("aula-interattiva").child("sessioni_aula/-S2").setValue(meetingNode(System.currentTimeMillis() / 1000, invite = null, statoSessione = 3) +
            mapOf("sondaggio" to mapOf("testo_domanda" to "Il segnale indica pericolo?", "idx_risposta_corretta" to 1)))
        app.scan("aula1.1-S2")
        assertTrue(app.route().toString(), app.waitForRoute("aula"))
    }
}

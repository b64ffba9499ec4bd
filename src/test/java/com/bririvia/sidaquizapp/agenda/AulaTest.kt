/*
 * Plays a classroom lesson through the app. It switches the language to English, seeds a lesson
 * with a poll, grants the permissions and accepts the disclaimer. It then feeds the lesson's QR
 * text to the scanner and drives stato_sessione from the test. Screen text, written answers and
 * the answer button's drawn colour are checked at each step.
 */
package com.bririvia.sidaquizapp.agenda

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Home's Aula (microphone and camera granted, disclaimer accepted) opens the classroom's
 * QR scanner; the lesson's code joins it: stato_sessione 3 shows the poll and the answer tapped is
 * written, 7 marks it wrong, 8 ends the lesson and leaves to home. The candidate studies in
 * English and the poll is written in Italian only: it shows in Italian.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AulaTest : AppTest() {
    @Test
    fun pollAnsweredCorrectedAndLessonEnds() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Lingua")
        app.click("English")
        // The long settle gives the language change time to take effect before going back to home.
        app.settle(5000)
        app.back()
        assertTrue(app.texts().toString(), app.waitFor("QR Code"))
        // The node id "-S2" matches the QR text "aula1.1-S2", whose session id keeps the hyphen.
        val session = tree("aula-interattiva").child("sessioni_aula").child("-S2")
        session.setValue(meetingNode(System.currentTimeMillis() / 1000, invite = null, statoSessione = 3) + mapOf(
            "sondaggio" to mapOf("testo_domanda" to "IT: Il segnale indica pericolo?", "idx_risposta_corretta" to 1,
                "possibili_risposte" to mapOf("testo_risposte" to "", "tipo_risposta" to 0)),
        ))
        app.click("Aula")
        // the system's permission dialog: the user allows both
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), request.requestedPermissions.toSet())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(app.texts().toString(), app.waitFor("ATTENZIONE!"))
        app.click("Accetta")
        assertTrue(app.texts().toString(), app.waitFor("Inquadra il codice QR della lezione"))
        app.settle(2000)
        // decode hands the QR text to the scanner; it must accept the text for the lesson to be
        // joined.
        assertTrue(QrCameraScanner.decode("aula1.1-S2"))
        assertTrue(app.texts().toString(), app.waitFor("Il segnale indica pericolo?"))
        app.click("Vero")
        // The app's write is asynchronous, so the database is polled until sondaggio/risposte has
        // an entry.
        assertTrue(app.until { (app.read(session.child("sondaggio/risposte")) as? Map<*, *>)?.isNotEmpty() == true })
        val risposte = app.read(session.child("sondaggio/risposte")) as Map<*, *>
        // single fails unless exactly one answer was written.
        assertEquals(101L, ((risposte.values.single() as Map<*, *>)["id_candidato"] as Number).toLong())
        // the answer given (true, the first button) is not the right one (index 1): its button turns red
        session.child("stato_sessione").setValue(7)
        assertTrue(app.until { app.colourBefore("Vero") == sbagliato.toArgb() })
        // State 8 ends the lesson; "QR Code" on home shows the app has left the classroom.
        session.child("stato_sessione").setValue(8)
        assertTrue(app.texts().toString(), app.waitFor("QR Code"))
    }

    /** The colour drawn just before the text [label] (inside its button), read from a picture of the screen. */
    private fun AppDriver.colourBefore(label: String): Int {
        // The first semantics node whose text contains the label is used.
        val text = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains(label) } == true }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The decor view is drawn into an ARGB bitmap, so the pixel read below is the rendered
        // colour.
        view.draw(Canvas(bitmap))
        val bounds = text.boundsInWindow
        // The pixel 8 px left of the text, at its vertical centre, lies on the button's
        // background, not on a glyph.
        return bitmap.getPixel(bounds.left.toInt() - 8, bounds.center.y.toInt())
    }
}

package com.bririvia.sidaquizapp.home

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 35: a QR code read by the camera on the home's QR page is acted on by its kind. */
class QrTest : AppTest() {
    private fun openScanner(): AppDriver {
        val app = launchToHome()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        app.click("QR Code")
        app.settle(2000)
        println("PAGE QR: ${app.texts()}")
        assertTrue("no camera preview: ${app.texts()}", QrCameraScanner.isOpen)
        return app
    }

    @Test
    fun webLinkOpensInTheBrowser() {
        val app = openScanner()
        assertTrue(QrCameraScanner.decode("https://www.autoscuola.example/qr/lezione1"))
        app.settle(3000)
        val intent = shadowOf(app.activity).nextStartedActivity
        println("STARTED: $intent ${intent?.data}")
        assertEquals("https://www.autoscuola.example/qr/lezione1", intent?.data?.toString())
    }

    @Test
    fun unknownCodeGoesBackHome() {
        val app = openScanner()
        assertTrue(QrCameraScanner.decode("not-a-quizapp-code"))
        app.settle(3000)
        assertTrue(app.texts().toString(), app.waitFor("Autoscuola"))
        assertTrue(!QrCameraScanner.isOpen)
    }
}

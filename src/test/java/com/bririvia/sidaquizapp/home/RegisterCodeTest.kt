package com.bririvia.sidaquizapp.home

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.agenda.goTo
import com.bririvia.sidaquizapp.agenda.screenViewModel
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Job 36: a logged-in candidate scans another code on the registraCodice page: RegisterCode gives
 * it to him on the server, the app switches to it and lists it among his codes; a code he already
 * holds, typed, is refused.
 */
class RegisterCodeTest : AppTest() {
    @Test
    fun codeRegisteredAndListed() {
        val app = launchToHome()
        app.goTo("registraCodice")
        assertTrue(app.texts().toString(), app.waitFor("Registra il codice"))
        // a code he already holds is refused, with the server's reason under the field
        app.type("XXXXX", "AB7K2M9P4Q1XZ")
        app.click("Avanti")
        assertTrue(app.texts().toString(), app.waitFor("già registrato"))
        // the other one is read from the card's barcode
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // the field's scanner icon (a click on the label would land on the field around it)
        app.screenViewModel(RegistraCodiceViewModel::class.java).registraCodiceParams.showScanner()
        app.settle(1000)
        assertTrue(QrCameraScanner.decode("AB5G2D8S3K7PE"))
        app.settle(1000)
        app.click("Avanti")
        assertTrue(app.texts().toString(), app.waitFor("QR Code", 30000))
        assertEquals(101, backend.state.codeByString("AB5G2D8S3K7PE")?.owner)
        app.goTo("cambioCodice")
        assertTrue(app.texts().toString(), app.waitFor("AB5G2D8S3K7PE") && app.texts().any { it.contains("AB7K2M9P4Q1XZ") })
    }
}

/*
 * Logs in a freshly added account, configures the 'sida-auth' app and then feeds two connection
 * codes to QrCameraScanner.decode. The first code names a request absent from the tree: the app
 * returns to main and the request node stays absent. The second names a request the test has just
 * written with a school id and a code. The backend must then record the account's candidate as
 * that code's owner, and the app must return to main.
 */
package com.bririvia.sidaquizapp.home

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.agenda.read
import com.bririvia.sidaquizapp.agenda.tree
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.firebase.SIDAAuthConfigurator
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * QR link with the school's software for a candidate with no code: the code the school's
 * software left on the connection request is registered to him (registraCodice with
 * connectionWithGestione) and the app goes home. A code of a request the school's software has
 * not opened ends the connection at once, back home, with nothing written on it.
 */
class QrConnectionTest : AppTest() {
    @Test
    fun codeFromTheSchoolSoftwareRegistered() {
        // A new account is added here, and its idCandidato is compared with the code's owner at
        // the end.
        val account = backend.state.addAccount(username = "lverdi", password = "Verdi2024")
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val app = launch()
        assertTrue(app.texts().toString(), app.waitFor("Accedi"))
        app.type("Username", "lverdi")
        app.type("Password", "Verdi2024")
        app.click("Accedi")
        assertTrue(app.texts().toString(), app.waitFor("QR Code", 30000))
        // Configured by the test directly, before the test reads or writes the 'sida-auth' tree.
        SIDAAuthConfigurator(context).configure()
        app.click("QR Code")
        app.settle(2000)
        // The code text is fed to the scanner directly, with no camera frame.
        assertTrue(QrCameraScanner.decode("connection1.1-GEST9"))
        assertTrue(app.texts().toString(), app.waitForRoute("main"))
        // read yields null for the GEST9 request node, which shows that nothing was written there.
        assertNull(app.read(tree("sida-auth").child("connection_request/-GEST9")))
        // the school's software has opened the request with the code it sold him
        tree("sida-auth").child("connection_request/-GEST4").setValue(mapOf("idweb_autoscuola" to 1, "quizapp_code" to "AB5G2D8S3K7PE"))
        app.click("QR Code")
        app.settle(2000)
        assertTrue(QrCameraScanner.decode("connection1.1-GEST4"))
        // Polled because the backend records the owner only after the app's registration call
        // completes.
        assertTrue(app.until { backend.state.codeByString("AB5G2D8S3K7PE")?.owner == account.idCandidato })
        assertTrue(app.texts().toString(), app.waitForRoute("main"))
    }
}

/*
 * Registers a new account through three steps, then tries codes on the code entry page. A made-up
 * code shows Codice inesistente. A code read by the scanner creates the account and opens home.
 * registerInThreeSteps is shared with RegistrationWithoutCodeTest. It returns the driver on the
 * code page and takes each verification number from the server's outbox.
 */
package com.bririvia.sidaquizapp.login

import android.Manifest
import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.stubs.backend.BackendStandIn
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Register in three steps (EmailAvailable mails a verification number, the number,
 * secured/PasswordValidation), then on the code entry page a wrong code shows its error and a free
 * code, read by the card scanner, creates the account (secured/AccountRegistration) and opens home.
 */
class RegistrationTest : AppTest() {
    @Test
    fun threeStepsThenAccountWithCode() {
        val email = "nuovo.utente@posta.example"
        val app = launch().registerInThreeSteps(backend, email, "Nuova2024pw")

        // This code is unknown to the server.
        app.type("XXXXX", "AB0000000000X")
        app.click("Crea account")
        assertTrue(app.texts().toString(), app.waitFor("Codice inesistente"))
        // the right code read by the card scanner (BarcodeScannerView)
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        app.click("Scansiona il codice", innermost = true)
        assertTrue(app.texts().toString(), app.waitFor("Inquadra il codice di attivazione"))
        app.settle(500) // the preview's reader starts on the frame after it is drawn
        // The scanned text has asterisks around it, and the page shows the characters between them
        // in groups of five.
        assertTrue(QrCameraScanner.decode("*AB1W6E4R8T2YB*"))
        assertTrue(app.texts().toString(), app.waitFor("AB1W6-E4R8T-2YB"))
        app.click("Crea account")
        assertTrue(app.route(), app.waitForRoute("main"))
        // The new e-mail's account holds code id 5005, the one just scanned.
        assertEquals(email, backend.state.candidates.first { c -> backend.state.codesOf(c).any { it.idCodice == 5005 } }.email)
    }
}

/** From the login page: "Registrati", the e-mail, the number the stand-in mailed, the password, up to the code entry page. */
fun AppDriver.registerInThreeSteps(backend: BackendStandIn, email: String, password: String): AppDriver {
    assertTrue(waitFor("Accedi"))
    click("Non hai un account? Registrati")
    // Each step waits for the new route and for a text of the previous page to be gone, so type
    // reaches the new page's field of the same label.
    assertTrue(route(), waitForRoute("registrationEmailVerification") && waitForGone("Accedi"))
    type("Email", email)
    click("Continua")
    assertTrue(route(), waitForRoute("registrationEmailValidation") && waitForGone("Inserisci il tuo indirizzo email"))
    // The number is read from the last mail sent to this address.
    type("Codice di verifica", backend.state.outbox.last { it.to == email }.verificationNumber!!)
    click("Continua")
    assertTrue(route(), waitForRoute("registrationPasswordValidation") && waitForGone("Ti abbiamo inviato il codice"))
    type("Password", password)
    click("Continua")
    // The Registrazione title must be gone before the driver is handed back.
    assertTrue(route(), waitForRoute("inserimentoCodice") && waitFor("Crea account") && waitForGone("Registrazione"))
    // The driver is returned so calls can chain after launch().
    return this
}

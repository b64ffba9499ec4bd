/*
 * Asks for the credentials by username. The test checks the confirmation on screen and that a mail
 * went to the account's address with the password in its body.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Recover a password by username from the login page (secured/RecuperaPassword mails the
 * credentials). The login page stays drawn while the navigation's transition runs and has a field
 * of the same label: typing waits until it is gone.
 */
class RecuperoPasswordTest : AppTest() {
    @Test
    fun usernameRecoverySendsCredentials() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.click("Password dimenticata?")
        assertTrue(app.texts().toString(), app.waitFor("Recupera Password") && app.waitForGone("Password dimenticata?"))
        app.type("Username o email", "mrossi")
        app.click("Recupera Password")
        assertTrue(app.texts().toString(), app.waitFor("Ti abbiamo inviato una mail"))
        // The mail goes to the stored address even though only a username was typed.
        assertTrue(backend.state.outbox.toString(), backend.state.outbox.any { it.to == "mario.rossi@posta.example" && it.body.contains("Patente2024") })
    }
}

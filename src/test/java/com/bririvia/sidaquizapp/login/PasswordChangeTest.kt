/*
 * Runs password recovery by e-mail end to end. A wrong verification number is refused. The right
 * one is read from the server's outbox, a new password is set, and the route returns to login with
 * the server holding that password. Each step waits for a text of the previous page to disappear,
 * so typing reaches the new page's field.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Password recovery by e-mail and password change through the registration screens: EmailValidation
 * mails a verification number, a wrong number is refused, the right one leads to the new password
 * (secured/PasswordReset), then back to login.
 */
class PasswordChangeTest : AppTest() {
    @Test
    fun emailRecoveryChangesPassword() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.click("Password dimenticata?")
        // The recovery page's field has the same label as login's, so the test also waits for the
        // login link to be gone.
        assertTrue(app.texts().toString(), app.waitFor("Recupera Password") && app.waitForGone("Password dimenticata?"))
        app.type("Username o email", "giulia.bianchi@posta.example")
        app.click("Recupera Password")
        assertTrue(app.route(), app.waitForRoute("registrationEmailValidation"))
        assertTrue(app.texts().toString(), app.waitFor("Codice di verifica") && app.waitForGone("Recupera Password"))
        // 000000 is submitted as the wrong number.
        app.type("Codice di verifica", "000000")
        app.click("Continua")
        assertTrue(app.texts().toString(), app.waitFor("Codice di verifica non valido"))
        // The field is found by the text it now holds. The right number comes from the last mail
        // sent to this address.
        app.type("000000", backend.state.outbox.last { it.to == "giulia.bianchi@posta.example" }.verificationNumber!!)
        app.click("Continua")
        assertTrue(app.route(), app.waitForRoute("registrationPasswordValidation"))
        assertTrue(app.waitForGone("Ti abbiamo inviato il codice"))
        app.type("Password", "Nuova2024go")
        app.click("Continua")
        assertTrue(app.route(), app.waitForRoute("login"))
        // Candidate 102 is the account with this e-mail.
        assertEquals("Nuova2024go", backend.state.candidates.first { it.idCandidato == 102 }.password)
    }
}

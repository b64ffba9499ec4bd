/*
 * Walks from the drawer to the account deletion page and requests a code. It enters a wrong code
 * and checks the error, then enters the code the backend last sent. Finally it checks that the app
 * is back at login and that the account's e-mail no longer finds an account.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Privacy utente -> Proprietà account: a wrong code is refused, the e-mailed code deletes the account (DeleteVerifiedCandidate), back to login. */
class DeleteAccountTest : AppTest() {
    @Test
    fun verifiedCodeDeletesTheAccount() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Privacy")
        app.waitFor("Privacy utente")
        app.click("Privacy utente")
        app.waitFor("Cancella il tuo account")
        app.click("Cancella il tuo account")
        assertTrue(app.texts().toString(), app.waitFor("Invia codice"))
        app.click("Invia codice")
        app.settle(3000)
        // The code is taken from the last outgoing message the backend recorded, so only the most
        // recent send counts.
        val code = backend.state.outbox.last().verificationNumber!!
        app.type("Codice di verifica", "000000")
        app.click("Continua")
        assertTrue(app.texts().toString(), app.waitFor("Codice di verifica non valido", 5000))
        // The field is found by the wrong code it still holds, and the real code is typed into it.
        app.type("000000", code)
        app.click("Continua")
        assertTrue(app.texts().toString(), app.waitFor("Accedi", 30000))
        assertNull(backend.state.accountByEmail("mario.rossi@posta.example"))
    }
}

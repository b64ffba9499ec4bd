package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 9: recover a password by username from the login page (secured/RecuperaPassword sends the e-mail). */
class RecuperoPasswordTest : AppTest() {
    @Test
    fun usernameRecoverySendsCredentials() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.click("Password dimenticata?")
        assertTrue(app.route(), app.waitForRoute("recuperoPassword", 5000))
        app.type("Username o email", "mrossi")
        app.click("Recupera Password")
        app.settle(3000)
        assertTrue(backend.state.outbox.toString(), backend.state.outbox.any { it.to == "mario.rossi@posta.example" && it.body.contains("Patente2024") })
    }
}

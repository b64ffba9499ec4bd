/*
 * After the three registration steps, the account is created with no code through the code entry
 * page's codeless option. The server must hold the e-mail with an empty code list.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Account without a code: after the three registration steps, "Crea account senza codice" on the code
 * entry page (Remote Config registration_codeless_enable) creates the account
 * (secured/AccountRegistration with no code) and opens home.
 */
class RegistrationWithoutCodeTest : AppTest() {
    @Test
    fun accountWithoutCodeReachesHome() {
        val email = "senza.codice@posta.example"
        val app = launch().registerInThreeSteps(backend, email, "Senza2024cd")
        // This link reveals the codeless button clicked next.
        app.click("Non hai il codice di attivazione?")
        app.click("Crea account senza codice")
        assertTrue(app.route(), app.waitForRoute("main"))
        // The account must exist with no code attached.
        assertTrue(backend.state.candidates.any { it.email == email && it.codes.isEmpty() })
    }
}

package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.login.temporarylogindata.StaticTemporaryLoginManager
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 7 without a code: from the code entry page, "Crea account senza codice" (Remote Config
 * registration_codeless_enable) creates the account (secured/AccountRegistration with no code) and
 * opens home. The e-mail and password come as the registration screens leave them (RegistrationTest).
 */
class RegistrationWithoutCodeTest : AppTest() {
    @Test
    fun accountWithoutCodeReachesHome() {
        val email = "senza.codice@posta.example"
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        backend.state.startVerification(email, 1)
        StaticTemporaryLoginManager().apply { setRegistrationEmail(email); setRegistrationPassword("Senza2024cd") }
        ScreenNavigation.navigateToPage.navController.navigate("inserimentoCodice")
        assertTrue(app.texts().toString(), app.waitFor("Non hai il codice di attivazione?") && app.waitForGone("Accedi"))
        app.click("Non hai il codice di attivazione?")
        app.click("Crea account senza codice")
        assertTrue(app.route(), app.waitForRoute("main"))
        assertTrue(backend.state.candidates.any { it.email == email && it.codes.isEmpty() })
    }
}

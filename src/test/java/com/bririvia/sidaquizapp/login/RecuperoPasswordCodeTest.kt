/*
 * Recovers a password with an activation code instead of a username. The code field is found by
 * its XXXXX placeholder. The verification page must show the e-mail the code is registered to, and
 * the latest mail must go there with a number.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Password recovery by activation code: secured/QuizCodeValidation mails a verification number to the e-mail
 * the code is registered with, and the password change goes on from the verification page.
 */
class RecuperoPasswordCodeTest : AppTest() {
    @Test
    fun codeRecoveryOpensVerification() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.click("Password dimenticata?")
        assertTrue(app.texts().toString(), app.waitFor("Recupera Password") && app.waitForGone("Password dimenticata?"))
        app.type("XXXXX", "AB3F8H6J2L5NW")
        app.click("Recupera Password")
        assertTrue(app.route(), app.waitForRoute("registrationEmailValidation"))
        // The address comes from the code's registration, not from anything typed.
        assertTrue(app.texts().toString(), app.waitFor("giulia.bianchi@posta.example"))
        // last() is the most recent mail to any recipient, so it must be the one this request
        // sent.
        assertTrue(backend.state.outbox.last().run { to == "giulia.bianchi@posta.example" && verificationNumber != null })
    }
}

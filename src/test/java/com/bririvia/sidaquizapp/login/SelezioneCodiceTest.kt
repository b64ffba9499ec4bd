/*
 * An e-mail login for a candidate with two codes lands on the code choice, which lists both codes.
 * Tapping one leads to home.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Choice of the active code (and login by e-mail, secured/AccountLogin): a candidate with two codes lands on the code
 * choice, taps one, and the app opens home.
 */
class SelezioneCodiceTest : AppTest() {
    @Test
    fun candidateWithTwoCodesChoosesOne() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.type("Username o email", "giulia.bianchi@posta.example")
        app.type("Password", "Quiz2024go")
        app.click("Accedi")
        // Codes are shown split by dashes.
        assertTrue(app.texts().toString(), app.waitFor("AB3F8-H6J2-L5NW"))
        assertTrue(app.texts().toString(), app.waitFor("AB9R4-T7V1-Y6UC"))
        app.click("AB9R4-T7V1-Y6UC")
        // QR Code is home's marker. The long wait covers loading after the choice.
        assertTrue(app.texts().toString(), app.waitFor("QR Code", 30000))
    }
}

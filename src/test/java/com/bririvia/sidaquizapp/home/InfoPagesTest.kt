/*
 * Visits the privacy data page, Informazioni and the developer options page in one run, checking
 * one text on each.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import org.junit.Assert.assertTrue
import org.junit.Test

/** Drawer -> Privacy -> Privacy utente (the account's data); drawer -> Informazioni; developer options. */
class InfoPagesTest : AppTest() {
    @Test
    fun privacyInformationAndDeveloperPagesShowTheirContent() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Privacy")
        assertTrue(app.texts().toString(), app.waitFor("La tua privacy"))
        app.click("I tuoi dati")
        assertTrue(app.texts().toString(), app.waitFor("mario.rossi@posta.example"))
        app.back()
        // Two back steps leave the data page and then the privacy page.
        app.back()
        app.waitFor("QR Code")
        app.click("BurgerMenu")
        app.click("Informazioni")
        assertTrue(app.texts().toString(), app.waitFor("Versione"))
        // The developer page is opened through QuizSeed by its route name, not by a tap.
        QuizSeed.open(app, "opzioniSviluppatore")
        assertTrue(app.texts().toString(), app.waitFor("Ambiente di lavoro"))
    }
}

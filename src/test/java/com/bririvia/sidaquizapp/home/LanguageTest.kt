/*
 * Switches the language to English from the drawer and goes back home. It then opens a hard-quiz
 * sheet and checks that the question shown is in English.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Drawer -> Lingua -> English; back home, a sheet opened from Quiz shows its question in
 * English.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguageTest : AppTest() {
    @Test
    fun choosingEnglishShowsTheQuizzesInEnglish() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Lingua")
        assertTrue(app.texts().toString(), app.waitFor("English"))
        app.click("English")
        // Five seconds are given for the language change to apply before the page is left.
        app.settle(5000)
        app.back()
        assertTrue(app.texts().toString(), app.waitFor("QR Code"))
        app.click("Quiz")
        app.click("Quiz Difficili")
        assertTrue(app.waitFor("Inizia scheda"))
        // This text differs in case from the earlier tap, so it matches a different element.
        app.click("Quiz difficili")
        assertTrue(app.waitFor("checklist"))
        app.click("checklist")
        assertTrue(app.texts().toString(), app.waitFor("The continuous longitudinal line"))
    }
}

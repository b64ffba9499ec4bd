/*
 * Turns the dictionary on in the settings, then works in the first topic sheet. There it taps a
 * marked word, opens the manual, and shows the image full screen, closing each before the next. It
 * then switches the app to English from the drawer and reopens the sheet. The first four
 * statements are answered right to reach the fifth, whose translation-error icon must show its
 * note with a reworded text.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Help in a sheet through the screens, in a true/false sheet: with the dictionary on (settings page) a tap
 * on a marked word opens its entry, "Manuale" the manual page (GetManPage), a tap on the image
 * shows it full screen; with English chosen in the drawer, the translation-error icon of a
 * statement opens its note (GetErrTra).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetHelpTest : AppTest() {
    @Test
    fun dictionaryManualImageAndTranslationError() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Impostazioni")
        assertTrue(app.texts().toString(), app.waitFor("Dizionario"))
        app.click("Dizionario")
        app.back()
        app.openSheetFromHome()
        // tapWord touches the drawn word itself, because the marked words sit inside a text that
        // has no click action.
        app.tapWord("curva pericolosa")
        assertTrue(app.texts().toString(), app.waitFor("Curva che per raggio o visibilità richiede di rallentare"))
        app.click("Chiudi")
        app.click("Manuale")
        assertTrue(app.texts().toString(), app.waitFor("forma triangolare con bordo rosso"))
        app.click("Chiudi")
        app.click("logoquizapp")
        assertTrue(app.texts().toString(), app.waitFor("immagineQuiz"))
        app.click("ic_candidato")
        // English from the drawer: the fifth statement (answer 1022) has a translation error
        repeat(4) { app.back() }
        assertTrue(app.texts().toString(), app.waitFor("QR Code"))
        app.click("BurgerMenu")
        app.click("Lingua")
        assertTrue(app.waitFor("English"))
        app.click("English")
        // The language change shows a progress text. The test waits for it to appear and then
        // vanish, within 30 s of looper time, so the switch is complete before the sheet is
        // reopened.
        assertTrue(app.waitFor("Cambio lingua in corso") && app.waitForGone("Cambio lingua in corso", 30000))
        app.back()
        assertTrue(app.texts().toString(), app.waitFor("QR Code"))
        app.openSheetFromHome(firstText = "warns of a dangerous bend to the right")
        // the first four statements answered right, each leads to the next
        listOf("warns of" to "V", "requires you to turn right" to "F", "announces a dead end" to "F",
            "must not be crossed" to "V").forEach { (text, answer) ->
            app.click(answer)
            // waitForGone is used because the answered statement stays drawn while the page
            // transition runs. Waiting for the next text alone could match too early.
            assertTrue(app.texts().toString(), app.waitForGone(text))
        }
        assertTrue(app.texts().toString(), app.waitFor("can be crossed for to overtake"))
        app.click("ErrorIcon")
        assertTrue(app.texts().toString(), app.waitFor("Errore di traduzione"))
        // any with contains is used because the corrected wording sits inside a longer text.
        assertTrue(app.texts().toString(), app.texts().any { it.contains("may be crossed in order to overtake") })
    }
}

/*
 * Opens the first sheet of the first topic by taps and turns on three options from its settings
 * sheet. It polls the stored settings until all three are true, then switches the quizzes to
 * English. Traduci must bring back the Italian text on the open sheet, and again after the sheet
 * is left and reopened. That shows the language choice survives the reopen.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.agenda.offMain
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * In-sheet settings through the screens: the settings sheet of an open sheet turns the dictionary, the auto
 * audio and the help image on (stored; the question's image shown instead of its placeholder), then switches the
 * quizzes to English (UpdData2); Traduci shows the Italian text beside the English one, and does so
 * again in the reopened sheet before its settings are opened.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetSettingsTest : AppTest() {
    @Test
    fun settingsChangeTheOpenSheet() {
        val app = launchToHome()
        app.click("Quiz")
        app.click("Quiz per Argomento")
        app.click("Segnali di pericolo")
        // openSheet waits for the grid's checklist icon, opens the sheet and waits for the given
        // first text. It is reused for the reopen.
        fun openSheet(text: String) { assertTrue(app.waitFor("checklist")); app.click("checklist"); assertTrue(app.waitFor(text)) }
        openSheet("indica una curva pericolosa")
        assertTrue(app.texts().contains("placeholder"))
        app.click("Impostazioni")
        app.click("Dizionario")
        app.click("Audio automatico")
        app.click("Immagine di aiuto")
        // until repeats the read while the looper runs, so this passes only once all three flags
        // are stored, not merely shown as switched on.
        assertTrue(app.until { offMain { RepositoryQuizApp.appSettingDbManager.getAppSetting() }.run { dictionaryEnabled && isQuizAudioPlayedAuto && showQuizHelpImage } })
        assertTrue(app.waitForGone("placeholder"))
        app.click("Lingua")
        app.click("English")
        assertTrue(app.waitFor("warns of a dangerous bend"))
        app.back()
        // enabled reads the Disabled semantics flag, so this fails if Traduci is shown but cannot
        // take taps.
        assertTrue(app.enabled("Traduci"))
        app.click("Traduci")
        assertTrue(app.waitFor("indica una curva pericolosa"))
        app.back()
        openSheet("warns of a dangerous bend")
        app.click("Traduci")
        assertTrue(app.waitFor("indica una curva pericolosa"))
    }
}
